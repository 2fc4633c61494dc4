/*
 * Wires an inspection-record fragment to its layout. The constructor looks up six optional views
 * by id and stores them in the fragment's fields. It then attaches click listeners that call back
 * into the fragment for the customer row and for the left and right month arrows. Unbind clears
 * all of this, and it may run only once.
 */
package com.jalnolin.application.statisticsreport.inspectionrecord;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.swipemenuexpandablelist.SwipeMenuExpandableListView;

public final class InspectionRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value means the bindings are already cleared.
   */
  private InspectionRecordFragment target;

  /**
   * These hold the views that received listeners, only so that unbind can detach them; each stays
   * null when its id is missing from the layout.
   */
  private View linearCustomerView;
  private View ivRightView;
  private View ivLeftView;

  @UiThread
  public InspectionRecordFragment_ViewBinding(final InspectionRecordFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null instead of failing when the id is missing, so the
    // fragment must cope with null views.
    target.mSwipeList = Utils.findOptionalViewAsType(source, R.id.swipe_list, "field 'mSwipeList'", SwipeMenuExpandableListView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mTvCustomer = Utils.findOptionalViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toobar, "field 'mToolBar'", Toolbar.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvError = Utils.findOptionalViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // A layout without this row gets no listener; the same variable is reused for the next two
    // lookups.
    View view = source.findViewById(R.id.linear_customer);
    if (view != null) {
      linearCustomerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickCustomer(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_right);
    if (view != null) {
      ivRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickRightMonth();
        }
      });
    }
    view = source.findViewById(R.id.iv_left);
    if (view != null) {
      ivLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickLeftMonth();
        }
      });
    }
  }

  @Override
  public void unbind() {
    InspectionRecordFragment target = this.target;
    // A second call throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;
    target.tvDate = null;
    target.mTvCustomer = null;
    target.mToolBar = null;
    target.tvTitle = null;
    target.tvError = null;

    // Only views found in the constructor are detached; the null checks cover layouts that lack an
    // id.
    if (linearCustomerView != null) {
      linearCustomerView.setOnClickListener(null);
      linearCustomerView = null;
    }
    if (ivRightView != null) {
      ivRightView.setOnClickListener(null);
      ivRightView = null;
    }
    if (ivLeftView != null) {
      ivLeftView.setOnClickListener(null);
      ivLeftView = null;
    }
  }
}
