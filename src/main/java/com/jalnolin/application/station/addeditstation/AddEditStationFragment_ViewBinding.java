/*
 * Connects the fragment's fields and click handlers to views in its inflated layout, and undoes
 * both on unbind. Every field lookup is optional, so a view missing from the layout leaves its
 * field null instead of throwing. The three clickable views get listeners only when they are
 * found, and clicks reach onDelete, onLocation and onCameraClick through a debouncing listener.
 * unbind may run only once: it clears the target, every field and every listener.
 */
package com.jalnolin.application.station.addeditstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;
import com.jalnolin.common.widget.PickerView;
import com.jalnolin.common.widget.TextInputView;

public class AddEditStationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private AddEditStationFragment target;

  /**
   * These views are kept so that unbind can detach their listeners.
   */
  private View mBtnDeleteView;
  private View mLocationView;
  private View mCameraView;

  @UiThread
  public AddEditStationFragment_ViewBinding(final AddEditStationFragment target, View source) {
    this.target = target;

    target.mIvPhoto = Utils.findOptionalViewAsType(source, R.id.image_view, "field 'mIvPhoto'", ImageView.class);
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mVoltageLevelPicker = Utils.findOptionalViewAsType(source, R.id.voltage_level_picker, "field 'mVoltageLevelPicker'", PickerView.class);
    target.mTivStationName = Utils.findOptionalViewAsType(source, R.id.tiv_station_name, "field 'mTivStationName'", TextInputView.class);
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTivAddress = Utils.findOptionalViewAsType(source, R.id.tiv_station_address, "field 'mTivAddress'", TextInputView.class);
    View view;
    // The delete button is looked up once and used for both its field and its click listener.
    view = source.findViewById(R.id.btn_delete);
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    if (view != null) {
      mBtnDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDelete();
        }
      });
    }
    view = source.findViewById(R.id.iv_location);
    if (view != null) {
      mLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Only the location handler receives the clicked view.
          target.onLocation(p0);
        }
      });
    }
    view = source.findViewById(R.id.image_button_camera);
    if (view != null) {
      mCameraView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCameraClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditStationFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mScrollView = null;
    target.mVoltageLevelPicker = null;
    target.mTivStationName = null;
    target.mMapView = null;
    target.mTivAddress = null;
    target.mBtnDelete = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    if (mBtnDeleteView != null) {
      mBtnDeleteView.setOnClickListener(null);
      mBtnDeleteView = null;
    }
    if (mLocationView != null) {
      mLocationView.setOnClickListener(null);
      mLocationView = null;
    }
    if (mCameraView != null) {
      mCameraView.setOnClickListener(null);
      mCameraView = null;
    }
  }
}
