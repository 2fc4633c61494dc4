/*
 * Binds TroubleDetailsFragment's view fields to the inflated layout by id and routes clicks on the
 * dispose view to the fragment's onClick. Each lookup allows the view to be missing, leaving the
 * field null. unbind nulls the fields, detaches the click listener and throws if called a second
 * time.
 */
package com.jalnolin.application.trouble.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class TroubleDetailsFragment_ViewBinding implements Unbinder {
  private TroubleDetailsFragment target;

  /**
   * Keeps the dispose view so that unbind can remove its click listener.
   */
  private View view2131296767;

  @UiThread
  public TroubleDetailsFragment_ViewBinding(final TroubleDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.dispose);
    target.dispose = Utils.castView(view, R.id.dispose, "field 'dispose'", TextView.class);
    // The click listener is attached only when the layout contains a dispose view. The debouncing
    // listener ignores repeat clicks that arrive before it re-enables.
    if (view != null) {
      view2131296767 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }
    target.stationName = Utils.findOptionalViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.tvDetele = Utils.findOptionalViewAsType(source, R.id.tv_detele, "field 'tvDetele'", TextView.class);
    target.lvInfo = Utils.findOptionalViewAsType(source, R.id.ll_content_info, "field 'lvInfo'", FullListView.class);
    target.gridPhotos = Utils.findOptionalViewAsType(source, R.id.grid_photos, "field 'gridPhotos'", PhotoGridView.class);
    target.lvHistory = Utils.findOptionalViewAsType(source, R.id.lv_defecthistory, "field 'lvHistory'", ProcessListView.class);
    target.svContent = Utils.findOptionalViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleDetailsFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dispose = null;
    target.stationName = null;
    target.tvDetele = null;
    target.lvInfo = null;
    target.gridPhotos = null;
    target.lvHistory = null;
    target.svContent = null;

    if (view2131296767 != null) {
      view2131296767.setOnClickListener(null);
      view2131296767 = null;
    }
  }
}
