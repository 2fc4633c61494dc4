/*
 * Binds the views of RedeployLinearLayout by id, searching within the layout itself. Clicks on the
 * team, user, cancel and save views all go to its single onClick handler. A view that findViewById
 * does not find leaves its field null and gets no listener, matching the @Optional click binding.
 * The two footer layouts are bound the same optional way but get no listeners. Each clickable view
 * is kept in its own field so unbind can detach its listener, and unbind may run only once.
 */
package com.jalnolin.application.workorder.redeploy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextItemViewLeft;

public class RedeployLinearLayout_ViewBinding implements Unbinder {
  private RedeployLinearLayout target;

  private View tvExecuteTeamView;

  private View tvExecuteUserView;

  private View tvCancleView;

  private View tvSaveView;

  @UiThread
  public RedeployLinearLayout_ViewBinding(RedeployLinearLayout target) {
    // The layout is both the target and the search root, because its children were inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public RedeployLinearLayout_ViewBinding(final RedeployLinearLayout target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_execute_team);
    target.tvExecuteTeam = Utils.castView(view, R.id.tv_execute_team, "field 'tvExecuteTeam'", TextItemViewLeft.class);
    if (view != null) {
      tvExecuteTeamView = view;
      // DebouncingOnClickListener ignores further clicks until the re-enable it posts after the
      // first click has run, so a rapid double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_execute_user);
    target.tvExecuteUser = Utils.castView(view, R.id.tv_execute_user, "field 'tvExecuteUser'", TextItemViewLeft.class);
    if (view != null) {
      tvExecuteUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_cancle);
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    if (view != null) {
      tvCancleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_save);
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    if (view != null) {
      tvSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field 'linearLayoutFoot'", LinearLayout.class);
    target.llDispose = Utils.findOptionalViewAsType(source, R.id.ll_dispose, "field 'llDispose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeployLinearLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.tvExecuteTeam = null;
    target.tvExecuteUser = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.linearLayoutFoot = null;
    target.llDispose = null;

    // Listeners are removed so the views no longer reach the layout through the anonymous handlers
    // after unbinding.
    if (tvExecuteTeamView != null) {
      tvExecuteTeamView.setOnClickListener(null);
      tvExecuteTeamView = null;
    }
    if (tvExecuteUserView != null) {
      tvExecuteUserView.setOnClickListener(null);
      tvExecuteUserView = null;
    }
    if (tvCancleView != null) {
      tvCancleView.setOnClickListener(null);
      tvCancleView = null;
    }
    if (tvSaveView != null) {
      tvSaveView.setOnClickListener(null);
      tvSaveView = null;
    }
  }
}
