/*
 * Binds RoleEditSubFragment's views from a layout root. The role name, tab layout and view pager
 * are looked up as optional views; the delete button, when present, also gets a debounced click
 * listener that calls role_delete. unbind nulls all four fields and removes that listener, and it
 * can run only once.
 */
package com.jalnolin.application.company.roleEdit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class RoleEditSubFragment_ViewBinding implements Unbinder {
  private RoleEditSubFragment target;

  /**
   * Set only when the delete button was found, so unbind knows whether there is a listener to
   * remove.
   */
  private View view2131296735;

  @UiThread
  public RoleEditSubFragment_ViewBinding(final RoleEditSubFragment target, View source) {
    this.target = target;

    target.role_name = Utils.findOptionalViewAsType(source, R.id.role_name, "field 'role_name'", EditText.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Looked up directly because the same view is needed both for the field and for the listener;
    // when the view is missing, castView leaves the field null and no listener is set.
    View view = source.findViewById(R.id.delete_role);
    target.delete_role = Utils.castView(view, R.id.delete_role, "field 'delete_role'", Button.class);
    if (view != null) {
      view2131296735 = view;
      // The debouncing listener drops further clicks until the main looper runs its re-enable
      // post, so a quick double tap calls role_delete once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.role_delete();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleEditSubFragment target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.role_name = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.delete_role = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    if (view2131296735 != null) {
      view2131296735.setOnClickListener(null);
      view2131296735 = null;
    }
  }
}
