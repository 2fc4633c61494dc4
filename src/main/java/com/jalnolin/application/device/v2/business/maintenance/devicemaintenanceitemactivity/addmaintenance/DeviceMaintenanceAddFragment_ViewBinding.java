/*
 * A ButterKnife binding for the add fragment. The constructor looks up both photo views under the
 * given root, stores them in the fragment's fields and, for each one that exists, attaches a
 * debouncing click listener that forwards to the fragment's onClick. The edit text and the layout
 * are looked up as optional fields without listeners. The two View fields remember which views
 * received listeners, so unbind can detach exactly those after nulling the fragment's fields.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class DeviceMaintenanceAddFragment_ViewBinding implements Unbinder {
  private DeviceMaintenanceAddFragment target;

  private View ivPhotoView;

  private View ivAddPhoto1View;

  @UiThread
  public DeviceMaintenanceAddFragment_ViewBinding(final DeviceMaintenanceAddFragment target,
      View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_photo);
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // A listener is attached only when the id was found, so a layout without this view leaves
    // ivPhotoView null, and unbind skips it.
    if (view != null) {
      ivPhotoView = view;
      // The debouncing listener ignores clicks that arrive before it re-enables, so a quick double
      // tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_add_photo1);
    target.ivAddPhoto1 = Utils.castView(view, R.id.iv_add_photo1, "field 'ivAddPhoto1'", ImageView.class);
    if (view != null) {
      ivAddPhoto1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.et = Utils.findOptionalViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMaintenanceAddFragment target = this.target;
    // As in the activity binding, a second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivAddPhoto1 = null;
    target.et = null;
    target.ll = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    if (ivPhotoView != null) {
      ivPhotoView.setOnClickListener(null);
      ivPhotoView = null;
    }
    if (ivAddPhoto1View != null) {
      ivAddPhoto1View.setOnClickListener(null);
      ivAddPhoto1View = null;
    }
  }
}
