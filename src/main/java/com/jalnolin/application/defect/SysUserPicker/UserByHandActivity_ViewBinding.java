/*
 * Connects UserByHandActivity's fields to its layout. The constructor looks up the name field and
 * the save view in the given root, which is the window's decor view by default. If the save view
 * exists, its debounced clicks go to save. unbind clears those fields and the listener once; a
 * second call throws IllegalStateException.
 */
package com.jalnolin.application.defect.SysUserPicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class UserByHandActivity_ViewBinding implements Unbinder {
  private UserByHandActivity target;

  /**
   * Kept so unbind can remove the click listener later; it stays null when the layout has no save
   * view.
   */
  private View saveView;

  @UiThread
  public UserByHandActivity_ViewBinding(UserByHandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserByHandActivity_ViewBinding(final UserByHandActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findOptionalViewAsType(source, R.id.add_member_name, "field 'mName'", EditText.class);
    view = source.findViewById(R.id.add_member_save);
    target.mSave = Utils.castView(view, R.id.add_member_save, "field 'mSave'", TextView.class);
    // The save view is optional, so no listener is set when the lookup returns null.
    if (view != null) {
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UserByHandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binding as used up, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.mName = null;
    target.mSave = null;

    if (saveView != null) {
      saveView.setOnClickListener(null);
      saveView = null;
    }
  }
}
