/*
 * Connects an InspectionPlanByDayFragment to its inflated view tree. The constructor looks up each
 * view by id under the given source and stores it in the fragment's fields. Nine of these views
 * get debounced click listeners that call back into the fragment. Every lookup tolerates an absent
 * view, so a layout without an id leaves that field null and installs no listener. The binding
 * remembers the fragment and each view that got a listener, and unbind() uses that state to null
 * the fragment's fields and detach the listeners, once only.
 */
package com.jalnolin.application.inspections.planbyday;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.CustomAvatarImageView;

public final class InspectionPlanByDayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() clears it and afterwards treats null as already unbound.
   */
  private InspectionPlanByDayFragment target;

  /**
   * Each View field holds a view that received a listener. It is kept apart from the fragment's
   * typed fields so unbind() can detach listeners even after those fields are nulled.
   */
  private View ibOnWorkView;

  private View solveDefectRecordView;

  private View otherRecordView;

  private View ivLeftView;

  private View ivRightView;

  private View ibMapView;

  private View fbInspectionView;

  private View tvTeamView;

  /**
   * The back button is kept only here. The fragment has no field for it; it is bound for its click
   * alone.
   */
  private View ivBackView;

  /**
   * Must run on the main thread, with source as the root of the fragment's views. target is final
   * because every anonymous listener below captures it and calls back into it.
   */
  @UiThread
  public InspectionPlanByDayFragment_ViewBinding(final InspectionPlanByDayFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType yields null when no view with this id exists under source. If one
    // exists with a different type, it throws an IllegalStateException naming field 'ivUser'.
    target.ivUser = Utils.findOptionalViewAsType(source, R.id.iv_user, "field 'ivUser'", CustomAvatarImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are looked up raw first and then cast, so the same view can receive the
    // listener and its null check decides whether a listener is set at all.
    view = source.findViewById(R.id.ib_on_work);
    target.ibOnWork = Utils.castView(view, R.id.ib_on_work, "field 'ibOnWork'", TextView.class);
    if (view != null) {
      ibOnWorkView = view;
      // DebouncingOnClickListener drops a rapid repeat tap, so a double tap does not run
      // onClickWork twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickWork();
        }
      });
    }
    target.tvTeamUser = Utils.findOptionalViewAsType(source, R.id.tv_team_user, "field 'tvTeamUser'", TextView.class);
    view = source.findViewById(R.id.solve_defect_record);
    // Cast to PLanByDayPlan. A view of another class under this id makes castView throw an
    // IllegalStateException naming field 'solveDefectRecord'.
    target.solveDefectRecord = Utils.castView(view, R.id.solve_defect_record, "field 'solveDefectRecord'", PLanByDayPlan.class);
    if (view != null) {
      solveDefectRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickDefectRecord();
        }
      });
    }
    view = source.findViewById(R.id.other_record);
    target.otherRecord = Utils.castView(view, R.id.other_record, "field 'otherRecord'", PLanByDayPlan.class);
    if (view != null) {
      otherRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickOtherRecord();
        }
      });
    }
    // The left and right arrows are bound the same way, each forwarding to its own handler on the
    // fragment.
    view = source.findViewById(R.id.iv_left);
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageButton.class);
    if (view != null) {
      ivLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickIvLeft();
        }
      });
    }
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = source.findViewById(R.id.iv_right);
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageButton.class);
    if (view != null) {
      ivRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickIvRight();
        }
      });
    }
    target.tvStationNumber = Utils.findOptionalViewAsType(source, R.id.tv_station_number, "field 'tvStationNumber'", TextView.class);
    target.ibPlan = Utils.findOptionalViewAsType(source, R.id.ib_plan, "field 'ibPlan'", ImageButton.class);
    view = source.findViewById(R.id.ib_map);
    target.ibMap = Utils.castView(view, R.id.ib_map, "field 'ibMap'", ImageButton.class);
    if (view != null) {
      ibMapView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickIbMap();
        }
      });
    }
    target.recyleView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyleView'", RecyclerView.class);
    view = source.findViewById(R.id.fb_inspection);
    target.fbInspection = Utils.castView(view, R.id.fb_inspection, "field 'fbInspection'", TextView.class);
    if (view != null) {
      fbInspectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickFloatBar();
        }
      });
    }
    // The remaining views below are non-clickable and optional. Any of them may be null after
    // binding, so fragment code touching them has to check.
    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlBar = Utils.findOptionalViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    target.mTvError = Utils.findOptionalViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.tv_proc_user_inspect = Utils.findOptionalViewAsType(source, R.id.tv_proc_user_inspect, "field 'tv_proc_user_inspect'", TextView.class);
    target.mRootRl = Utils.findOptionalViewAsType(source, R.id.root_rl, "field 'mRootRl'", FrameLayout.class);
    target.mRootLinear = Utils.findOptionalViewAsType(source, R.id.root_linear, "field 'mRootLinear'", LinearLayout.class);
    view = source.findViewById(R.id.tv_team);
    target.mTvTeam = Utils.castView(view, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    if (view != null) {
      tvTeamView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Unlike the other handlers, changeTeam receives the clicked view, which here is the
          // tv_team view itself.
          target.changeTeam(p0);
        }
      });
    }
    // iv_back is neither cast nor stored on the fragment. Only its listener ties it to clickBack,
    // and a missing iv_back simply means no back handling.
    view = source.findViewById(R.id.iv_back);
    if (view != null) {
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickBack();
        }
      });
    }
  }

  /**
   * The target is read into a local and the field is nulled first, so a second call throws
   * IllegalStateException instead of clearing everything again.
   */
  @Override
  public void unbind() {
    InspectionPlanByDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields read null until a new binding is made, so the
    // fragment no longer references the old view tree.
    target.ivUser = null;
    target.tvName = null;
    target.ibOnWork = null;
    target.tvTeamUser = null;
    target.solveDefectRecord = null;
    target.otherRecord = null;
    target.ivLeft = null;
    target.tvDate = null;
    target.ivRight = null;
    target.tvStationNumber = null;
    target.ibPlan = null;
    target.ibMap = null;
    target.recyleView = null;
    target.fbInspection = null;
    target.mToolBar = null;
    target.mTvTitle = null;
    target.mRlBar = null;
    target.mTvError = null;
    target.tv_proc_user_inspect = null;
    target.mRootRl = null;
    target.mRootLinear = null;
    target.mTvTeam = null;

    // Each anonymous listener holds the fragment, so a view outliving the binding would keep the
    // fragment reachable unless its listener is removed. The null checks cover views that were
    // absent at bind time.
    if (ibOnWorkView != null) {
      ibOnWorkView.setOnClickListener(null);
      ibOnWorkView = null;
    }
    if (solveDefectRecordView != null) {
      solveDefectRecordView.setOnClickListener(null);
      solveDefectRecordView = null;
    }
    if (otherRecordView != null) {
      otherRecordView.setOnClickListener(null);
      otherRecordView = null;
    }
    if (ivLeftView != null) {
      ivLeftView.setOnClickListener(null);
      ivLeftView = null;
    }
    if (ivRightView != null) {
      ivRightView.setOnClickListener(null);
      ivRightView = null;
    }
    if (ibMapView != null) {
      ibMapView.setOnClickListener(null);
      ibMapView = null;
    }
    if (fbInspectionView != null) {
      fbInspectionView.setOnClickListener(null);
      fbInspectionView = null;
    }
    if (tvTeamView != null) {
      tvTeamView.setOnClickListener(null);
      tvTeamView = null;
    }
    if (ivBackView != null) {
      ivBackView.setOnClickListener(null);
      ivBackView = null;
    }
  }
}
