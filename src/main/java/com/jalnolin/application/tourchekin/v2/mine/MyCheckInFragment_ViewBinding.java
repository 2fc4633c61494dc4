/*
 * Wires a MyCheckInFragment to its inflated layout: the constructor looks up each view by id in
 * source, stores it on the fragment's fields, and attaches click handlers to the floating date
 * view and the map coverage view. unbind reverses this by clearing the fragment's fields and both
 * listeners, and it may run only once per binding.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;

public class MyCheckInFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private MyCheckInFragment target;

  /**
   * Kept only when the date view exists, so unbind can remove its click listener.
   */
  private View view2131296592;

  private View view2131297438;

  @UiThread
  public MyCheckInFragment_ViewBinding(final MyCheckInFragment target, View source) {
    this.target = target;

    View view;
    // The optional lookups leave a field null when the layout lacks that id, instead of failing.
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.check_in_team_map_view, "field 'mMapView'", MapView.class);
    view = source.findViewById(R.id.check_in_floating_date);
    // castView types the found view as a TextView, and the listener below is attached only when
    // the view was found.
    target.floatingDate = Utils.castView(view, R.id.check_in_floating_date, "field 'floatingDate'", TextView.class);
    if (view != null) {
      view2131296592 = view;
      // The debouncing listener ignores repeated clicks in quick succession, so a double tap runs
      // setFloatingDate once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setFloatingDate();
        }
      });
    }
    target.user_avatar = Utils.findOptionalViewAsType(source, R.id.user_avatar, "field 'user_avatar'", AvatarImageView.class);
    target.user_name = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_company = Utils.findOptionalViewAsType(source, R.id.user_company, "field 'user_company'", TextView.class);
    view = source.findViewById(R.id.map_coverage);
    // Stored as a plain View because only its clicks are used, and a click runs setDist.
    target.map_coverage = view;
    if (view != null) {
      view2131297438 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setDist();
        }
      });
    }
    target.check_in_num = Utils.findOptionalViewAsType(source, R.id.check_in_num, "field 'check_in_num'", TextView.class);
    target.check_in_recycle_view = Utils.findOptionalViewAsType(source, R.id.check_in_recycle_view, "field 'check_in_recycle_view'", RecyclerView.class);
    target.check_in_floating_other = Utils.findOptionalViewAsType(source, R.id.check_in_floating_other, "field 'check_in_floating_other'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCheckInFragment target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.floatingDate = null;
    target.user_avatar = null;
    target.user_name = null;
    target.user_company = null;
    target.map_coverage = null;
    target.check_in_num = null;
    target.check_in_recycle_view = null;
    target.check_in_floating_other = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    if (view2131296592 != null) {
      view2131296592.setOnClickListener(null);
      view2131296592 = null;
    }
    if (view2131297438 != null) {
      view2131297438.setOnClickListener(null);
      view2131297438 = null;
    }
  }
}
