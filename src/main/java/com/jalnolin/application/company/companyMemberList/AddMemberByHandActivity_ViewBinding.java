/*
 * Connects AddMemberByHandActivity's fields to views found under a source view and sends clicks on
 * the save button to target.save(). The one-argument constructor uses the window's decor view as
 * that source. The name and tel lookups are optional, so a missing view leaves its field null
 * instead of throwing. unbind clears the fields and the click listener, and it may run only once;
 * a second call throws IllegalStateException.
 */
package com.jalnolin.application.company.companyMemberList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class AddMemberByHandActivity_ViewBinding implements Unbinder {
  private AddMemberByHandActivity target;

  private View saveView;

  @UiThread
  public AddMemberByHandActivity_ViewBinding(AddMemberByHandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberByHandActivity_ViewBinding(final AddMemberByHandActivity target, View source) {
    this.target = target;

    target.mName = Utils.findOptionalViewAsType(source, R.id.add_member_name, "field 'mName'", EditText.class);
    target.mTel = Utils.findOptionalViewAsType(source, R.id.add_member_tel, "field 'mTel'", EditText.class);
    // The save view is found directly so that a missing button gives a null field and no listener;
    // castView only checks that the view is a Button.
    View view = source.findViewById(R.id.add_member_save);
    target.mSave = Utils.castView(view, R.id.add_member_save, "field 'mSave'", Button.class);
    if (view != null) {
      saveView = view;
      // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call save
      // twice.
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
    AddMemberByHandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mTel = null;
    target.mSave = null;

    // saveView stays null when the layout had no save button, so the listener is cleared only if
    // one was set.
    if (saveView != null) {
      saveView.setOnClickListener(null);
      saveView = null;
    }
  }
}
