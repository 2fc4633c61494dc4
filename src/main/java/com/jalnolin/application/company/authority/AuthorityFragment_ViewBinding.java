/*
 * Binds the authority fragment's list, name field and delete button by id, and routes delete
 * clicks to role_delete through a debouncing listener. The button view is kept so that unbind can
 * remove its listener. If the layout has no delete button, the field stays null and no listener is
 * set.
 */
package com.jalnolin.application.company.authority;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class AuthorityFragment_ViewBinding implements Unbinder {
  private AuthorityFragment target;

  private View roleDeleteView;

  @UiThread
  public AuthorityFragment_ViewBinding(final AuthorityFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.role_name = Utils.findOptionalViewAsType(source, R.id.role_name, "field 'role_name'", EditText.class);
    View view;
    view = source.findViewById(R.id.delete_role);
    target.role_delete = Utils.castView(view, R.id.delete_role, "field 'role_delete'", Button.class);
    // Only a button that is present gets a listener and is remembered for unbind.
    if (view != null) {
      roleDeleteView = view;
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
    AuthorityFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.role_name = null;
    target.role_delete = null;

    // Removing the listener stops late clicks from reaching a fragment whose views are detached.
    if (roleDeleteView != null) {
      roleDeleteView.setOnClickListener(null);
      roleDeleteView = null;
    }
  }
}
