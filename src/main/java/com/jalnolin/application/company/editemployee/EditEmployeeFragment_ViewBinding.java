/*
 * Binds EditEmployeeFragment's views from its inflated layout and wires click handlers: the avatar
 * to switchHead, the createCustomer button to delete, and the manager-role item to
 * clickManagerRole, each through a DebouncingOnClickListener. The constructor runs on the UI
 * thread when the fragment binds; unbind clears the same fields and listeners and may run only
 * once.
 */
package com.jalnolin.application.company.editemployee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemView;

public class EditEmployeeFragment_ViewBinding implements Unbinder {
  private EditEmployeeFragment target;

  /**
   * Each of these three fields keeps a clickable view so that unbind can remove its listener; a
   * field stays null when its view is absent from the layout.
   */
  private View view2131298576;

  private View view2131296673;

  private View view2131298347;

  @UiThread
  public EditEmployeeFragment_ViewBinding(final EditEmployeeFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is looked up without a required check, and its listener is attached only when the
    // view is present.
    view = source.findViewById(R.id.user_avatar);
    target.mAvatar = Utils.castView(view, R.id.user_avatar, "field 'mAvatar'", AvatarImageView.class);
    if (view != null) {
      view2131298576 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.switchHead();
        }
      });
    }
    // These three fields get no click handlers; findOptionalViewAsType leaves a field null when
    // its view is missing.
    target.mEmployeeName = Utils.findOptionalViewAsType(source, R.id.employee_name, "field 'mEmployeeName'", TextInputView2.class);
    target.mEmployee_phone = Utils.findOptionalViewAsType(source, R.id.employee_phone, "field 'mEmployee_phone'", TextInputView2.class);
    target.mEmployee_roles = Utils.findOptionalViewAsType(source, R.id.user_role, "field 'mEmployee_roles'", TextItemView.class);
    view = source.findViewById(R.id.createCustomer);
    target.delete = Utils.castView(view, R.id.createCustomer, "field 'delete'", Button.class);
    if (view != null) {
      view2131296673 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.delete();
        }
      });
    }
    view = source.findViewById(R.id.tv_manager_role);
    target.tv_manager_role = Utils.castView(view, R.id.tv_manager_role, "field 'tv_manager_role'", TextItemView.class);
    if (view != null) {
      view2131298347 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickManagerRole(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEmployeeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mEmployeeName = null;
    target.mEmployee_phone = null;
    target.mEmployee_roles = null;
    target.delete = null;
    target.tv_manager_role = null;

    // Detaching each listener drops its reference to the fragment, which the anonymous listener
    // held through target.
    if (view2131298576 != null) {
      view2131298576.setOnClickListener(null);
      view2131298576 = null;
    }
    if (view2131296673 != null) {
      view2131296673.setOnClickListener(null);
      view2131296673 = null;
    }
    if (view2131298347 != null) {
      view2131298347.setOnClickListener(null);
      view2131298347 = null;
    }
  }
}
