package com.jalnolin.application.workorder.eventmanager;

import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.jalnolin.application.R;

/**
 * The event query page with an optional toolbar of its own; everything else is
 * EventSelectFragmentNew's.
 */
public class EventSelectFragment extends EventSelectFragmentNew {

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
}
