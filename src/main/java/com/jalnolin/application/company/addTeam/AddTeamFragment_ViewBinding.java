/*
 * Connects AddTeamFragment's views to its fields and the delete button's clicks to deleteTeam. It
 * clears all of these links in unbind, which can run only once.
 */
package com.jalnolin.application.company.addTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView;

public class AddTeamFragment_ViewBinding implements Unbinder {
  private AddTeamFragment target;

  private View deleteTeamView;

  @UiThread
  public AddTeamFragment_ViewBinding(final AddTeamFragment target, View source) {
    this.target = target;

    View view;
    // Both views are looked up as optional, so a layout that lacks either one leaves that field
    // null instead of throwing.
    target.mName = Utils.findOptionalViewAsType(source, R.id.team_name, "field 'mName'", TextInputView.class);
    view = source.findViewById(R.id.delete_team);
    target.mDelete = Utils.castView(view, R.id.delete_team, "field 'mDelete'", Button.class);
    // The listener is attached, and the view kept for unbind, only when the delete button exists.
    // ButterKnife's debouncing listener ignores rapid repeat clicks.
    if (view != null) {
      deleteTeamView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteTeam();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeamFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDelete = null;

    if (deleteTeamView != null) {
      deleteTeamView.setOnClickListener(null);
      deleteTeamView = null;
    }
  }
}
