/*
 * ButterKnife binding for the fragment. The constructor looks up six optional views and assigns
 * them to the fragment's fields, and attaches a debouncing click listener that calls onCameraClick
 * if the camera button exists. unbind nulls those fields and detaches the listener. It clears
 * target first, so a second unbind throws IllegalStateException.
 */
package com.jalnolin.application.station.addeditcustomer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView;

public class AddEditCustomerFragment_ViewBinding implements Unbinder {
  private AddEditCustomerFragment target;

  private View imageButtonCameraView;

  @UiThread
  public AddEditCustomerFragment_ViewBinding(AddEditCustomerFragment target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the id is absent from the layout, instead of
    // throwing.
    target.mCover = Utils.findOptionalViewAsType(source, R.id.image_view, "field 'mCover'", ImageView.class);
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mCustomerName = Utils.findOptionalViewAsType(source, R.id.tiv_custom_name, "field 'mCustomerName'", TextInputView.class);
    target.mCustomerAddress = Utils.findOptionalViewAsType(source, R.id.tiv_custom_address, "field 'mCustomerAddress'", TextInputView.class);
    target.mCustomerContact = Utils.findOptionalViewAsType(source, R.id.tiv_custom_contact, "field 'mCustomerContact'", TextInputView.class);
    target.mCustomerPhone = Utils.findOptionalViewAsType(source, R.id.tiv_custom_phone, "field 'mCustomerPhone'", TextInputView.class);
    // The button is kept in a field so that unbind can detach its click listener later.
    View view = source.findViewById(R.id.image_button_camera);
    if (view != null) {
      imageButtonCameraView = view;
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
    AddEditCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above catches any repeated unbind.
    this.target = null;

    target.mCover = null;
    target.mScrollView = null;
    target.mCustomerName = null;
    target.mCustomerAddress = null;
    target.mCustomerContact = null;
    target.mCustomerPhone = null;

    // The listener is removed only if the button was found during binding.
    if (imageButtonCameraView != null) {
      imageButtonCameraView.setOnClickListener(null);
      imageButtonCameraView = null;
    }
  }
}
