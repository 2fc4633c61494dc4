/*
 * Connects CheckInDetailFragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each id in source and casts the view to the field's type. unbind nulls
 * every field so the fragment no longer holds the views, and it can run only once.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;

public class CheckInDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CheckInDetailFragment target;

  @UiThread
  public CheckInDetailFragment_ViewBinding(CheckInDetailFragment target, View source) {
    this.target = target;

    // Optional lookups give null instead of failing when an id is absent from the layout, which
    // matches the fragment's @Nullable fields.
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.check_in_team_map_view, "field 'mMapView'", MapView.class);
    target.user_avatar = Utils.findOptionalViewAsType(source, R.id.user_avatar, "field 'user_avatar'", AvatarImageView.class);
    target.user_name = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_company = Utils.findOptionalViewAsType(source, R.id.user_company, "field 'user_company'", TextView.class);
    target.item_location_name = Utils.findOptionalViewAsType(source, R.id.item_location_name, "field 'item_location_name'", TextView.class);
    target.item_time = Utils.findOptionalViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_station_name = Utils.findOptionalViewAsType(source, R.id.item_station_name, "field 'item_station_name'", TextView.class);
    target.check_in_nested_scrollview = Utils.findOptionalViewAsType(source, R.id.check_in_nested_scrollview, "field 'check_in_nested_scrollview'", NestedScrollView.class);
    target.iv_check_photo = Utils.findOptionalViewAsType(source, R.id.iv_check_photo, "field 'iv_check_photo'", GridView.class);
    target.remark = Utils.findOptionalViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.item_date = Utils.findOptionalViewAsType(source, R.id.item_date, "field 'item_date'", TextView.class);
    target.tv_obj_name = Utils.findOptionalViewAsType(source, R.id.tv_obj_name, "field 'tv_obj_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInDetailFragment target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment must not touch these views until it binds again.
    target.mMapView = null;
    target.user_avatar = null;
    target.user_name = null;
    target.user_company = null;
    target.item_location_name = null;
    target.item_time = null;
    target.item_station_name = null;
    target.check_in_nested_scrollview = null;
    target.iv_check_photo = null;
    target.remark = null;
    target.item_date = null;
    target.tv_obj_name = null;
  }
}
