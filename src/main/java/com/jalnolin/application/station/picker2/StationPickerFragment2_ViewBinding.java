/*
 * Fills StationPickerFragment2's view fields from its layout and sends clicks on the area,
 * station-count, done and list-cover views to the fragment's matching handlers through debouncing
 * listeners. A missing view leaves its field null and gets no listener. unbind nulls every field,
 * removes the listeners, and may run only once.
 */
package com.jalnolin.application.station.picker2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class StationPickerFragment2_ViewBinding implements Unbinder {
  private StationPickerFragment2 target;

  /**
   * Each clickable view is stored only when found, so unbind detaches exactly the listeners that
   * were set.
   */
  private View view2131296609;

  private View view2131296613;

  private View view2131296610;

  private View view2131296612;

  @UiThread
  public StationPickerFragment2_ViewBinding(final StationPickerFragment2 target, View source) {
    this.target = target;

    View view;
    target.picker_index_bar_hint = Utils.findOptionalViewAsType(source, R.id.picker_index_bar_hint, "field 'picker_index_bar_hint'", TextView.class);
    target.picker_index_bar = Utils.findOptionalViewAsType(source, R.id.picker_index_bar, "field 'picker_index_bar'", IndexBar.class);
    target.picker_recyclerView = Utils.findOptionalViewAsType(source, R.id.picker_recyclerView, "field 'picker_recyclerView'", RecyclerView.class);
    target.multiple_check_layout = Utils.findOptionalViewAsType(source, R.id.multiple_check_layout, "field 'multiple_check_layout'", RelativeLayout.class);
    // Plain lookup with no type check and no listener.
    target.footer_bar_spacer = source.findViewById(R.id.footer_bar_spacer);
    view = source.findViewById(R.id.checked_area);
    // The field is assigned before the null check, and the click handler is attached only when the
    // view exists; the next three views follow the same pattern.
    target.checked_area = Utils.castView(view, R.id.checked_area, "field 'checked_area'", TextView.class);
    if (view != null) {
      view2131296609 = view;
      // The debouncing listener keeps rapid repeated taps from calling setChecked_area several
      // times in a row.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setChecked_area();
        }
      });
    }
    view = source.findViewById(R.id.checked_station_num);
    target.checked_station_num = Utils.castView(view, R.id.checked_station_num, "field 'checked_station_num'", TextView.class);
    if (view != null) {
      view2131296613 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setChecked_station_num();
        }
      });
    }
    view = source.findViewById(R.id.checked_done);
    target.checked_done = Utils.castView(view, R.id.checked_done, "field 'checked_done'", TextView.class);
    if (view != null) {
      view2131296610 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setChecked_done();
        }
      });
    }
    view = source.findViewById(R.id.checked_list_cover_layout);
    // This view is a LinearLayout, unlike the three TextViews before it; its click goes to
    // setchecked_list_cover_layout.
    target.checked_list_cover_layout = Utils.castView(view, R.id.checked_list_cover_layout, "field 'checked_list_cover_layout'", LinearLayout.class);
    if (view != null) {
      view2131296612 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setchecked_list_cover_layout();
        }
      });
    }
    target.checked_list = Utils.findOptionalViewAsType(source, R.id.checked_list, "field 'checked_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationPickerFragment2 target = this.target;
    // Clearing target first marks the bindings as released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker_index_bar_hint = null;
    target.picker_index_bar = null;
    target.picker_recyclerView = null;
    target.multiple_check_layout = null;
    target.footer_bar_spacer = null;
    target.checked_area = null;
    target.checked_station_num = null;
    target.checked_done = null;
    target.checked_list_cover_layout = null;
    target.checked_list = null;

    // Each listener is removed only if its view was stored at bind time, then the reference is
    // dropped.
    if (view2131296609 != null) {
      view2131296609.setOnClickListener(null);
      view2131296609 = null;
    }
    if (view2131296613 != null) {
      view2131296613.setOnClickListener(null);
      view2131296613 = null;
    }
    if (view2131296610 != null) {
      view2131296610.setOnClickListener(null);
      view2131296610 = null;
    }
    if (view2131296612 != null) {
      view2131296612.setOnClickListener(null);
      view2131296612 = null;
    }
  }
}
