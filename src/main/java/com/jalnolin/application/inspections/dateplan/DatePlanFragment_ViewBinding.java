/*
 * Uses Butter Knife to bind a DatePlanFragment's layout views to its fields and to send taps on
 * the two arrow images to its clickIvLeft and clickIvRight handlers. The constructor runs once
 * against the inflated root view. After that, unbind nulls every field and detaches both
 * listeners, and it may run only once.
 */
package com.jalnolin.application.inspections.dateplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class DatePlanFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected and rejected.
     */
    private DatePlanFragment target;

    /**
     * Holds the iv_left view so unbind can detach its listener. It stays null when the layout has
     * no iv_left.
     */
    private View view2131297130;

    private View view2131297151;

    /**
     * Must run on the main thread. source is the root whose descendants are searched by resource
     * id.
     */
    @UiThread
    public DatePlanFragment_ViewBinding(final DatePlanFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = source.findViewById(R.id.iv_left);
        target.mIvArrowLeft = Utils.castView(view, R.id.iv_left, "field 'mIvArrowLeft'", ImageView.class);
        // With this guard, a layout without iv_left leaves the view unwired instead of failing.
        // The debouncing listener ignores a tap that arrives right after one it just handled.
        if (view != null) {
            view2131297130 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickIvLeft(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_right);
        target.mIvArrowRight = Utils.castView(view, R.id.iv_right, "field 'mIvArrowRight'", ImageView.class);
        if (view != null) {
            view2131297151 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickIvRight(p0);
                }
            });
        }
        target.mLoadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ProgressBar.class);
        target.mTvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    }

    /**
     * Each listener captures target, so the listeners are removed as well as the fields nulled.
     * Otherwise the views would keep the fragment reachable. Subclasses that override this must
     * call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        DatePlanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIvArrowLeft = null;
        target.mIvArrowRight = null;
        target.mLoadingView = null;
        target.mTvDate = null;

        if (view2131297130 != null) {
            view2131297130.setOnClickListener(null);
            view2131297130 = null;
        }
        if (view2131297151 != null) {
            view2131297151.setOnClickListener(null);
            view2131297151 = null;
        }
    }
}
