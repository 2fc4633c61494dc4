/*
 * Binds the user plan screen's list, title, date text and toolbar from the activity's window, and
 * wires the left and right arrows to clickLeftMonth and clickRightMonth. The two arrow views are
 * kept in fields so unbind can detach their listeners, which hold the activity, as well as
 * clearing the bound fields.
 */
package com.jalnolin.application.inspections.planuser;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class PlanUserActivity_ViewBinding implements Unbinder {
  private PlanUserActivity target;

  private View view2131297130;

  private View view2131297151;

  @UiThread
  public PlanUserActivity_ViewBinding(PlanUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanUserActivity_ViewBinding(final PlanUserActivity target, View source) {
    this.target = target;

    target.mRecyleView = Utils.findOptionalViewAsType(source, R.id.recyle_view, "field 'mRecyleView'", RecyclerView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toobar, "field 'mToolBar'", Toolbar.class);
    // A missing arrow gets no listener and leaves its field null, and unbind then skips it.
    View view = source.findViewById(R.id.iv_left);
    if (view != null) {
      view2131297130 = view;
      // The debouncing listener ignores a tap that comes too soon after another, so a quick double
      // tap does not skip a month.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickLeftMonth();
        }
      });
    }
    view = source.findViewById(R.id.iv_right);
    if (view != null) {
      view2131297151 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickRightMonth();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PlanUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleView = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mToolBar = null;

    // Removing the listener drops the view's hold on the activity through the anonymous listener;
    // nulling the field then releases the view itself.
    if (view2131297130 != null) {
      view2131297130.setOnClickListener(null);
      view2131297130 = null;
    }
    if (view2131297151 != null) {
      view2131297151.setOnClickListener(null);
      view2131297151 = null;
    }
  }
}
