/*
 * Binds CheckInDistFragment's fields from an inflated layout and wires the date label's click to
 * setFloatingDate; unbind undoes both. Each view is looked up as optional, so a layout without one
 * of these ids leaves that field null instead of throwing. The date view is kept in view2131296592
 * so unbind can detach its listener, and unbind may run only once per binding.
 */
package com.jalnolin.application.tourchekin.v2.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;

public class CheckInDistFragment_ViewBinding implements Unbinder {
  private CheckInDistFragment target;

  private View view2131296592;

  @UiThread
  public CheckInDistFragment_ViewBinding(final CheckInDistFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.check_in_team_map_view, "field 'mMapView'", MapView.class);
    // The date view is fetched directly because it is needed twice: once cast into floatingDate
    // and, if present, once given the click listener.
    view = source.findViewById(R.id.check_in_floating_date);
    target.floatingDate = Utils.castView(view, R.id.check_in_floating_date, "field 'floatingDate'", TextView.class);
    if (view != null) {
      view2131296592 = view;
      // The debouncing listener ignores taps that arrive while an earlier click is still being
      // handled, so one tap opens one picker.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setFloatingDate();
        }
      });
    }
    target.user_record_layout = Utils.findOptionalViewAsType(source, R.id.user_record_layout, "field 'user_record_layout'", RelativeLayout.class);
    target.user_avatar = Utils.findOptionalViewAsType(source, R.id.user_avatar, "field 'user_avatar'", AvatarImageView.class);
    target.user_name = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_company = Utils.findOptionalViewAsType(source, R.id.user_company, "field 'user_company'", TextView.class);
    target.user_check_in_num = Utils.findOptionalViewAsType(source, R.id.user_check_in_num, "field 'user_check_in_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInDistFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.floatingDate = null;
    target.user_record_layout = null;
    target.user_avatar = null;
    target.user_name = null;
    target.user_company = null;
    target.user_check_in_num = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    if (view2131296592 != null) {
      view2131296592.setOnClickListener(null);
      view2131296592 = null;
    }
  }
}
