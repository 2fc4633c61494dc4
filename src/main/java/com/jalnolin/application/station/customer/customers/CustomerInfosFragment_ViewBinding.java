/*
 * Connects CustomerInfosFragment to its inflated layout. The constructor looks up the image, the
 * four customer text views and the two panels, any of which may be absent. It then finds the
 * delete and create buttons and wires their clicks to delete and create. The found buttons are
 * kept so unbind can detach their listeners. unbind also clears every bound field and can run only
 * once.
 */
package com.jalnolin.application.station.customer.customers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextCustomerInfoView;

public class CustomerInfosFragment_ViewBinding implements Unbinder {
  private CustomerInfosFragment target;

  private View view2131296733;

  private View view2131296674;

  @UiThread
  public CustomerInfosFragment_ViewBinding(final CustomerInfosFragment target, View source) {
    this.target = target;

    // This variable is reused for both button lookups, so each found button is copied to its own
    // field before the next lookup overwrites it.
    View view;
    target.mImgView = Utils.findOptionalViewAsType(source, R.id.image_view, "field 'mImgView'", ImageView.class);
    target.mCustomName = Utils.findOptionalViewAsType(source, R.id.tiv_custom_name, "field 'mCustomName'", TextCustomerInfoView.class);
    target.mCustomContact = Utils.findOptionalViewAsType(source, R.id.tiv_custom_contact, "field 'mCustomContact'", TextCustomerInfoView.class);
    target.mCustomAddress = Utils.findOptionalViewAsType(source, R.id.tiv_custom_address, "field 'mCustomAddress'", TextCustomerInfoView.class);
    target.mCustomPhone = Utils.findOptionalViewAsType(source, R.id.tiv_custom_phone, "field 'mCustomPhone'", TextCustomerInfoView.class);
    target.mCustomerNone = Utils.findOptionalViewAsType(source, R.id.customer_none, "field 'mCustomerNone'", LinearLayout.class);
    target.mCustomerInfo = Utils.findOptionalViewAsType(source, R.id.customer_info, "field 'mCustomerInfo'", LinearLayout.class);
    view = source.findViewById(R.id.deleteCustomer);
    // The delete button is both a field and a click target. A missing view casts to null, which
    // leaves mDeleteCustomer null and sets no listener.
    target.mDeleteCustomer = Utils.castView(view, R.id.deleteCustomer, "field 'mDeleteCustomer'", Button.class);
    if (view != null) {
      view2131296733 = view;
      // ButterKnife's debouncing listener drops clicks that arrive too soon after an accepted one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.delete();
        }
      });
    }
    view = source.findViewById(R.id.create_New_Customer);
    if (view != null) {
      view2131296674 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.create();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfosFragment target = this.target;
    // A second unbind fails here instead of clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
    target.mCustomName = null;
    target.mCustomContact = null;
    target.mCustomAddress = null;
    target.mCustomPhone = null;
    target.mCustomerNone = null;
    target.mCustomerInfo = null;
    target.mDeleteCustomer = null;

    // Only buttons that were found have listeners to remove. Each one is then dropped, so the
    // views are no longer referenced.
    if (view2131296733 != null) {
      view2131296733.setOnClickListener(null);
      view2131296733 = null;
    }
    if (view2131296674 != null) {
      view2131296674.setOnClickListener(null);
      view2131296674 = null;
    }
  }
}
