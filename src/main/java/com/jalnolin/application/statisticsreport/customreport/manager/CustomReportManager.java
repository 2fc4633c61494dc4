/*
 * Builds an empty frame with a fixed id as its whole view. Once that view exists, it puts a list
 * fragment for report type 1 into the frame through the child fragment manager.
 */
package com.jalnolin.application.statisticsreport.customreport.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnolin.application.R;
import com.jalnolin.application.statisticsreport.customreport.CustomReportListFragment;

/**
 * The custom reports page of MonthReportManagerActivity: the uploaded month reports (type 1, the only type the
 * upload screen offers) of the station chosen in the activity.
 */
public class CustomReportManager extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The id is how the child fragment manager finds this frame, both when adding the list and
        // when restoring it after recreation.
        content.setId(R.id.custom_report_content);
        return content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a configuration change the child fragment manager has already restored the earlier
        // list into the frame, so adding again would stack a second list on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.custom_report_content) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.custom_report_content, CustomReportListFragment.getInstance(1))
                    .commit();
        }
    }
}
