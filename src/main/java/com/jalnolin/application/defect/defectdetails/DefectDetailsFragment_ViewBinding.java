/*
 * Connects DefectDetailsFragment's view fields to the inflated layout by id and wires the dispose
 * and tv_detele views to the fragment's dispose() and detele(View) handlers. Any id missing from
 * the layout leaves its field null. unbind clears every field and detaches both listeners; it can
 * run only once.
 */
package com.jalnolin.application.defect.defectdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.listView.FullListView;

public class DefectDetailsFragment_ViewBinding implements Unbinder {
  private DefectDetailsFragment target;

  /**
   * Kept so unbind can remove the click listeners attached here.
   */
  private View disposeView;
  private View tvDeteleView;

  @UiThread
  public DefectDetailsFragment_ViewBinding(final DefectDetailsFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for an absent id and throws when the view has the wrong
    // type.
    target.toolbar1 = Utils.findOptionalViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.tl = Utils.findOptionalViewAsType(source, R.id.tl, "field 'tl'", AppBarLayout.class);
    target.stationName = Utils.findOptionalViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.lvDefecthistory = Utils.findOptionalViewAsType(source, R.id.lv_defecthistory, "field 'lvDefecthistory'", ProcessListView.class);
    target.lv_info = Utils.findOptionalViewAsType(source, R.id.lv_info, "field 'lv_info'", FullListView.class);
    target.svContent = Utils.findOptionalViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    View view;
    // Looked up by hand so the listener is attached only when the view exists; castView accepts
    // null.
    view = source.findViewById(R.id.dispose);
    target.dispose = Utils.castView(view, R.id.dispose, "field 'dispose'", TextView.class);
    if (view != null) {
      disposeView = view;
      // The debouncing listener drops repeat taps that come within a short window, so a double tap
      // doesn't start the check screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dispose();
        }
      });
    }
    view = source.findViewById(R.id.tv_detele);
    target.tvDelete = Utils.castView(view, R.id.tv_detele, "field 'tvDelete'", TextView.class);
    if (view != null) {
      tvDeteleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.detele(p0);
        }
      });
    }
    target.image_grid = Utils.findOptionalViewAsType(source, R.id.defect_photos, "field 'image_grid'", PhotoGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefectDetailsFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar1 = null;
    target.tl = null;
    target.stationName = null;
    target.lvDefecthistory = null;
    target.lv_info = null;
    target.svContent = null;
    target.dispose = null;
    target.tvDelete = null;
    target.image_grid = null;

    // Removing the listeners drops the views' references back to the fragment.
    if (disposeView != null) {
      disposeView.setOnClickListener(null);
      disposeView = null;
    }
    if (tvDeteleView != null) {
      tvDeteleView.setOnClickListener(null);
      tvDeteleView = null;
    }
  }
}
