/*
 * Binds the check-in detail fragment's views to its fields by id, each one optional, and wires the
 * contact image and submit button to its click methods through debouncing listeners. The clickable
 * views are kept so that unbind can detach their listeners. unbind nulls every field and listener
 * and throws if it is called a second time.
 */
package com.jalnolin.application.tourchekin.v2.add.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.MarqueeTextView;

/**
 * Holds the fragment only between construction and unbind; a null target marks bindings already
 * cleared.
 */
public class TourCheckInDetailFragment_ViewBinding implements Unbinder {
  private TourCheckInDetailFragment target;

  private View imgContactView;

  private View submitView;

  @UiThread
  public TourCheckInDetailFragment_ViewBinding(final TourCheckInDetailFragment target,
      View source) {
    this.target = target;

    // Optional lookup leaves a field null when the id is absent, instead of throwing.
    target.text_check_in_time = Utils.findOptionalViewAsType(source, R.id.text_check_in_time, "field 'text_check_in_time'", TextView.class);
    target.text_check_in_station = Utils.findOptionalViewAsType(source, R.id.text_check_in_station, "field 'text_check_in_station'", TextView.class);
    target.text_check_in_address = Utils.findOptionalViewAsType(source, R.id.text_check_in_address, "field 'text_check_in_address'", MarqueeTextView.class);
    target.edit_text_remark = Utils.findOptionalViewAsType(source, R.id.edit_text_remark, "field 'edit_text_remark'", EditText.class);
    target.iv_check_photo = Utils.findOptionalViewAsType(source, R.id.iv_check_photo, "field 'iv_check_photo'", GridView.class);
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkin_checkbox, "field 'checkBox'", CheckBox.class);
    target.linearPhone = Utils.findOptionalViewAsType(source, R.id.linear_phone, "field 'linearPhone'", RelativeLayout.class);
    target.editPhone = Utils.findOptionalViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    // The contact image is looked up directly so that the click listener is attached only when the
    // view exists.
    view = source.findViewById(R.id.img_contact);
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    if (view != null) {
      imgContactView = view;
      // Debouncing drops rapid repeat taps before they reach imgContact.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgContact();
        }
      });
    }
    target.tvPhoneName = Utils.findOptionalViewAsType(source, R.id.tv_phone_explain, "field 'tvPhoneName'", TextView.class);
    target.linearDevice = Utils.findOptionalViewAsType(source, R.id.linear_device, "field 'linearDevice'", LinearLayout.class);
    target.tvDevice = Utils.findOptionalViewAsType(source, R.id.tv_device, "field 'tvDevice'", MarqueeTextView.class);
    // Submit has no field; only its view is kept so that its listener can be removed later.
    view = source.findViewById(R.id.submit);
    if (view != null) {
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setSubmit();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TourCheckInDetailFragment target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_check_in_time = null;
    target.text_check_in_station = null;
    target.text_check_in_address = null;
    target.edit_text_remark = null;
    target.iv_check_photo = null;
    target.checkBox = null;
    target.linearPhone = null;
    target.editPhone = null;
    target.imgContact = null;
    target.tvPhoneName = null;
    target.linearDevice = null;
    target.tvDevice = null;

    // Listeners are detached so the views no longer call into the fragment once bindings are
    // cleared.
    if (imgContactView != null) {
      imgContactView.setOnClickListener(null);
      imgContactView = null;
    }
    if (submitView != null) {
      submitView.setOnClickListener(null);
      submitView = null;
    }
  }
}
