/*
 * Attaches a CheckInStationTrackFragment to its layout. The constructor stores each view found by
 * id on the fragment and routes clicks on the floating date label to setDate and clicks on the
 * floating station label to setStation. unbind nulls those fields and removes both click
 * listeners, and a second call throws.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalnolin.application.R;

public class CheckInStationTrackFragment_ViewBinding implements Unbinder {
  private CheckInStationTrackFragment target;

  /**
   * Kept so unbind can clear the date view's listener; it stays null when the layout lacks that
   * view.
   */
  private View view2131296592;

  /**
   * Same role for the station view.
   */
  private View view2131296594;

  @UiThread
  public CheckInStationTrackFragment_ViewBinding(final CheckInStationTrackFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id leaves the field null instead of throwing.
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.check_in_team_map_view, "field 'mMapView'", MapView.class);
    view = source.findViewById(R.id.check_in_floating_date);
    target.floatDate = Utils.castView(view, R.id.check_in_floating_date, "field 'floatDate'", TextView.class);
    if (view != null) {
      view2131296592 = view;
      // Debounced, so repeated taps in quick succession open the dialog only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setDate();
        }
      });
    }
    view = source.findViewById(R.id.check_in_floating_station);
    target.floatStation = Utils.castView(view, R.id.check_in_floating_station, "field 'floatStation'", TextView.class);
    if (view != null) {
      view2131296594 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setStation();
        }
      });
    }
    target.floatOther = Utils.findOptionalViewAsType(source, R.id.check_in_floating_other, "field 'floatOther'", TextView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.check_in_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInStationTrackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the exception above.
    this.target = null;

    target.mMapView = null;
    target.floatDate = null;
    target.floatStation = null;
    target.floatOther = null;
    target.mRecyclerView = null;

    // Detaching the listeners releases the anonymous classes' reference to the fragment.
    if (view2131296592 != null) {
      view2131296592.setOnClickListener(null);
      view2131296592 = null;
    }
    if (view2131296594 != null) {
      view2131296594.setOnClickListener(null);
      view2131296594 = null;
    }
  }
}
