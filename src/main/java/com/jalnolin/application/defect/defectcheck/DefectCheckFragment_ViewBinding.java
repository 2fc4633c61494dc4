/*
 * Binds a defect-check fragment's layout to that fragment's fields and click handlers. The
 * constructor looks up each view inside the given source view and assigns it to the matching
 * fragment field. For up to nine views it also installs a debounced click listener that forwards
 * to the fragment's onClick, clickCheckUser or clickAuditView. The views that got listeners are
 * kept in this object's own fields so that unbind can later detach them. Build it on the UI thread
 * after the layout exists, and call unbind at most once, since a second call throws.
 */
package com.jalnolin.application.defect.defectcheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.FullListView;

public class DefectCheckFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DefectCheckFragment target;

  /**
   * Views that received click listeners, held here only so unbind can clear those listeners; each
   * stays null if its id was not found in source.
   */
  private View tvDisposeIdeaView;
  private View tvPlanSolveStartView;
  private View tvPlanSolveEndView;
  private View tvCheckUserView;
  private View tvSaveView;
  private View tvCreateWorkOrder1View;
  private View tvCreateWorkOrderView;
  private View tvAuditTimeView;
  private View tvSave1View;

  @UiThread
  public DefectCheckFragment_ViewBinding(final DefectCheckFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field assignment and a listener.
    View view;
    // Optional lookups leave the field null when the id is absent from source instead of failing,
    // so fragment code reading these fields has to allow for null.
    target.toolbar1 = Utils.findOptionalViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.tl = Utils.findOptionalViewAsType(source, R.id.tl, "field 'tl'", AppBarLayout.class);
    target.stationName = Utils.findOptionalViewAsType(source, R.id.info__item_stationname, "field 'stationName'", TextView.class);
    target.lvDefecthistory = Utils.findOptionalViewAsType(source, R.id.lv_defecthistory, "field 'lvDefecthistory'", ProcessListView.class);
    target.lv_info = Utils.findOptionalViewAsType(source, R.id.lv_info, "field 'lv_info'", FullListView.class);
    target.tvDetele = Utils.findOptionalViewAsType(source, R.id.tv_detele, "field 'tvDetele'", TextView.class);
    target.image_grid = Utils.findOptionalViewAsType(source, R.id.image_grid, "field 'image_grid'", PhotoGridView.class);
    // Calling findViewById directly and then castView keeps the raw View so a listener can be
    // attached; if the id is missing, the null check below skips both the listener and the stored
    // view.
    view = source.findViewById(R.id.tv_dispose_idea);
    target.tvDisposeIdea = Utils.castView(view, R.id.tv_dispose_idea, "field 'tvDisposeIdea'", TextItemViewLeft.class);
    if (view != null) {
      tvDisposeIdeaView = view;
      // The debounced listener suppresses rapid repeat clicks; the anonymous class captures
      // target, which is why unbind must remove it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view through, so the one shared onClick handler receives whichever
          // of the bound views fired.
          target.onClick(p0);
        }
      });
    }
    target.tvDisposeSupplementIdea = Utils.findOptionalViewAsType(source, R.id.tv_dispose_supplement_idea, "field 'tvDisposeSupplementIdea'", EditText.class);
    view = source.findViewById(R.id.tv_plan_solve_start);
    target.tvPlanSolveStart = Utils.castView(view, R.id.tv_plan_solve_start, "field 'tvPlanSolveStart'", TextView.class);
    if (view != null) {
      tvPlanSolveStartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_plan_solve_end);
    target.tvPlanSolveEnd = Utils.castView(view, R.id.tv_plan_solve_end, "field 'tvPlanSolveEnd'", TextView.class);
    if (view != null) {
      tvPlanSolveEndView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvExecuteUser = Utils.findOptionalViewAsType(source, R.id.tv_execute_user, "field 'tvExecuteUser'", TextItemViewLeft.class);
    target.radioDegree1 = Utils.findOptionalViewAsType(source, R.id.radio_degree_1, "field 'radioDegree1'", RadioButton.class);
    target.radioDegree2 = Utils.findOptionalViewAsType(source, R.id.radio_degree_2, "field 'radioDegree2'", RadioButton.class);
    target.defectDegree = Utils.findOptionalViewAsType(source, R.id.defect_degree, "field 'defectDegree'", RadioGroup.class);
    view = source.findViewById(R.id.tv_check_user);
    target.tvCheckUser = Utils.castView(view, R.id.tv_check_user, "field 'tvCheckUser'", TextItemViewLeft.class);
    if (view != null) {
      tvCheckUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This click runs two handlers in order: clickCheckUser first, then the shared onClick,
          // so anything the first sets is already in place when the second runs.
          target.clickCheckUser(p0);
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_save);
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    if (view != null) {
      tvSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The footer layouts and the two text views after them get fields only, with no listener, so
    // unbind has no listener to clear for them.
    target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field 'linearLayoutFoot'", LinearLayout.class);
    target.linearLayoutFoot1 = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot1, "field 'linearLayoutFoot1'", LinearLayout.class);
    target.tvDelete1 = Utils.findOptionalViewAsType(source, R.id.tv_delete1, "field 'tvDelete1'", TextView.class);
    target.tvTo = Utils.findOptionalViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    view = source.findViewById(R.id.tv_create_work_order1);
    target.tv_create_work_order1 = Utils.castView(view, R.id.tv_create_work_order1, "field 'tv_create_work_order1'", TextView.class);
    if (view != null) {
      tvCreateWorkOrder1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_create_work_order);
    target.tv_create_work_order = Utils.castView(view, R.id.tv_create_work_order, "field 'tv_create_work_order'", TextView.class);
    if (view != null) {
      tvCreateWorkOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tv_execute_team = Utils.findOptionalViewAsType(source, R.id.tv_execute_team, "field 'tv_execute_team'", TextItemViewLeft.class);
    target.docView = Utils.findOptionalViewAsType(source, R.id.doc_view, "field 'docView'", DocView.class);
    view = source.findViewById(R.id.tv_audit_time);
    target.tvAuditTime = Utils.castView(view, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    if (view != null) {
      tvAuditTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Audit time is the only bound click that skips onClick entirely and goes to
          // clickAuditView alone.
          target.clickAuditView(p0);
        }
      });
    }
    // tv_save1 gets a listener but no fragment field, so the fragment receives its clicks through
    // onClick but holds no reference to the view; unbind therefore has no target field to null for
    // it.
    view = source.findViewById(R.id.tv_save1);
    if (view != null) {
      tvSave1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local and cleared before any other work. A second call therefore finds
    // null and throws the IllegalStateException below rather than silently doing nothing.
    DefectCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the fragment stop referring to views once they are released,
    // in case the fragment object outlives its layout.
    target.toolbar1 = null;
    target.tl = null;
    target.stationName = null;
    target.lvDefecthistory = null;
    target.lv_info = null;
    target.tvDetele = null;
    target.image_grid = null;
    target.tvDisposeIdea = null;
    target.tvDisposeSupplementIdea = null;
    target.tvPlanSolveStart = null;
    target.tvPlanSolveEnd = null;
    target.tvExecuteUser = null;
    target.radioDegree1 = null;
    target.radioDegree2 = null;
    target.defectDegree = null;
    target.tvCheckUser = null;
    target.tvSave = null;
    target.linearLayoutFoot = null;
    target.linearLayoutFoot1 = null;
    target.tvDelete1 = null;
    target.tvTo = null;
    target.tv_create_work_order1 = null;
    target.tv_create_work_order = null;
    target.tv_execute_team = null;
    target.docView = null;
    target.tvAuditTime = null;

    // Removing each listener breaks the view-to-fragment reference held by the captured target;
    // the null checks skip views that were absent at bind time or already cleared.
    if (tvDisposeIdeaView != null) {
      tvDisposeIdeaView.setOnClickListener(null);
      tvDisposeIdeaView = null;
    }
    if (tvPlanSolveStartView != null) {
      tvPlanSolveStartView.setOnClickListener(null);
      tvPlanSolveStartView = null;
    }
    if (tvPlanSolveEndView != null) {
      tvPlanSolveEndView.setOnClickListener(null);
      tvPlanSolveEndView = null;
    }
    if (tvCheckUserView != null) {
      tvCheckUserView.setOnClickListener(null);
      tvCheckUserView = null;
    }
    if (tvSaveView != null) {
      tvSaveView.setOnClickListener(null);
      tvSaveView = null;
    }
    if (tvCreateWorkOrder1View != null) {
      tvCreateWorkOrder1View.setOnClickListener(null);
      tvCreateWorkOrder1View = null;
    }
    if (tvCreateWorkOrderView != null) {
      tvCreateWorkOrderView.setOnClickListener(null);
      tvCreateWorkOrderView = null;
    }
    if (tvAuditTimeView != null) {
      tvAuditTimeView.setOnClickListener(null);
      tvAuditTimeView = null;
    }
    if (tvSave1View != null) {
      tvSave1View.setOnClickListener(null);
      tvSave1View = null;
    }
  }
}
