/*
 * Connects AddCompanyFragment's view fields and click handlers to the views found under a given
 * root, and undoes this in unbind. Each lookup tolerates a missing view. A missing target is left
 * null, and its click listener is then skipped. The three clickable views are kept in fields so
 * unbind can detach their listeners.
 */
package com.jalnolin.application.company.addcompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemView;

public class AddCompanyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is cleared in unbind, which also marks the binding as released.
   */
  private AddCompanyFragment target;

  /**
   * Delete-button view kept so unbind can remove its click listener.
   */
  private View view2131296734;

  /**
   * Camera-button view kept only so its listener can be detached later; no fragment field refers
   * to it.
   */
  private View view2131297011;

  /**
   * Manager-row view kept so unbind can remove its click listener.
   */
  private View view2131298190;

  @UiThread
  public AddCompanyFragment_ViewBinding(final AddCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.company_logo = Utils.findOptionalViewAsType(source, R.id.company_logo, "field 'company_logo'", ImageView.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.company_name, "field 'mName'", TextInputView2.class);
    target.company_addr = Utils.findOptionalViewAsType(source, R.id.company_addr, "field 'company_addr'", TextInputView2.class);
    target.company_tel = Utils.findOptionalViewAsType(source, R.id.company_tel, "field 'company_tel'", TextInputView2.class);
    target.company_contact = Utils.findOptionalViewAsType(source, R.id.company_contact, "field 'company_contact'", TextInputView2.class);
    view = source.findViewById(R.id.delete_company);
    target.delete_company = Utils.castView(view, R.id.delete_company, "field 'delete_company'", Button.class);
    if (view != null) {
      view2131296734 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteCompany();
        }
      });
    }
    view = source.findViewById(R.id.tv_add_manager_user);
    target.tv_add_manager_user = Utils.castView(view, R.id.tv_add_manager_user, "field 'tv_add_manager_user'", TextItemView.class);
    if (view != null) {
      view2131298190 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addManagerUser(p0);
        }
      });
    }
    target.tv_set_company_type = Utils.findOptionalViewAsType(source, R.id.tv_set_company_type, "field 'tv_set_company_type'", TextItemView.class);
    view = source.findViewById(R.id.image_button_camera);
    if (view != null) {
      view2131297011 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addLogo();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompanyFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.company_logo = null;
    target.mName = null;
    target.company_addr = null;
    target.company_tel = null;
    target.company_contact = null;
    target.delete_company = null;
    target.tv_add_manager_user = null;
    target.tv_set_company_type = null;

    // Only listeners that were actually attached are removed, since each field stays null when its
    // view was missing at bind time.
    if (view2131296734 != null) {
      view2131296734.setOnClickListener(null);
      view2131296734 = null;
    }
    if (view2131298190 != null) {
      view2131298190.setOnClickListener(null);
      view2131298190 = null;
    }
    if (view2131297011 != null) {
      view2131297011.setOnClickListener(null);
      view2131297011 = null;
    }
  }
}
