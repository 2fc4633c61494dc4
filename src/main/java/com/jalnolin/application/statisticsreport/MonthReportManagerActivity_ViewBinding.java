/*
 * Connects the activity's view fields to views in its layout and removes those links on unbind.
 * Each of the five fields is looked up as optional, so a missing id leaves it null. The customer
 * row, when present, forwards clicks to onClickCustomer. unbind clears everything and may run only
 * once.
 */
package com.jalnolin.application.statisticsreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class MonthReportManagerActivity_ViewBinding implements Unbinder {
    private MonthReportManagerActivity target;

    private View linearCustomerView;

    @UiThread
    public MonthReportManagerActivity_ViewBinding(MonthReportManagerActivity target) {
        // With no explicit root, views are searched in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthReportManagerActivity_ViewBinding(MonthReportManagerActivity target, View source) {
        this.target = target;
        target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", ViewPager.class);
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTvCustomer = Utils.findOptionalViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
        target.mTvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        View view;
        view = source.findViewById(R.id.linear_customer);
        if (view != null) {
            linearCustomerView = view;
            // The debouncing listener ignores repeated clicks that arrive before the first one is
            // handled, so one tap opens one picker.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickCustomer(p0);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        MonthReportManagerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;
        target.mToolbar = null;
        target.mTvCustomer = null;
        target.mTvDate = null;
        target.mTabLayout = null;

        // The click listener is detached only if the customer row was found at bind time.
        if (linearCustomerView != null) {
            linearCustomerView.setOnClickListener(null);
            linearCustomerView = null;
        }
    }
}
