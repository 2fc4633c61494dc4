/*
 * Binds an InspectionByMonthFragmentKt to its view tree by looking up views by id under source and
 * writing them into the fragment's fields. Three of those views get debounced listeners that call
 * clickLeftMonth, clickRightMonth and onClickTeam on the fragment. unbind() nulls all seven fields
 * and detaches the three listeners. A second call to unbind() throws IllegalStateException.
 */
package com.jalnolin.application.inspections.planbymonth;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class InspectionByMonthFragmentKt_ViewBinding implements Unbinder {
  private InspectionByMonthFragmentKt target;

  /**
   * Views that got listeners are held here so unbind() can remove the listeners whatever the
   * fragment's fields hold by then.
   */
  private View ivLeftView;

  private View ivRightView;

  private View btnTeamView;

  @UiThread
  public InspectionByMonthFragmentKt_ViewBinding(final InspectionByMonthFragmentKt target,
      View source) {
    this.target = target;

    View view;
    target.mRecyleVew = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyleVew'", RecyclerView.class);
    // Looked up raw and then cast to ImageView. A missing iv_left leaves ivLeft null and attaches
    // no listener.
    view = source.findViewById(R.id.iv_left);
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    if (view != null) {
      ivLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickLeftMonth();
        }
      });
    }
    view = source.findViewById(R.id.iv_right);
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    if (view != null) {
      ivRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickRightMonth();
        }
      });
    }
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // btn_team must be a TextView or a subclass of it; any other type makes castView throw
    // IllegalStateException.
    view = source.findViewById(R.id.btn_team);
    target.btnTeam = Utils.castView(view, R.id.btn_team, "field 'btnTeam'", TextView.class);
    if (view != null) {
      btnTeamView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickTeam();
        }
      });
    }
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up under R.id.toobar. If the layout has no view with that id, mToolBar ends up null.
    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toobar, "field 'mToolBar'", Toolbar.class);
  }

  /**
   * Clears target first so a repeat call reaches the exception. It then nulls the fields and
   * removes the listeners, each of which captures the fragment.
   */
  @Override
  public void unbind() {
    InspectionByMonthFragmentKt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleVew = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvDate = null;
    target.btnTeam = null;
    target.tvTitle = null;
    target.mToolBar = null;

    if (ivLeftView != null) {
      ivLeftView.setOnClickListener(null);
      ivLeftView = null;
    }
    if (ivRightView != null) {
      ivRightView.setOnClickListener(null);
      ivRightView = null;
    }
    if (btnTeamView != null) {
      btnTeamView.setOnClickListener(null);
      btnTeamView = null;
    }
  }
}
