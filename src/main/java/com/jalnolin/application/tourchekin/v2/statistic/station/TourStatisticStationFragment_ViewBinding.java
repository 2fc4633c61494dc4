/*
 * Wires a TourStatisticStationFragment to the views in its layout and undoes that wiring on
 * unbind. The constructor looks up each view by id under the given root and stores it in a
 * fragment field. Four views, the two arrows, the switch label and the date label, also get a
 * debouncing click listener that forwards to a fragment method. Those four are kept here so unbind
 * can detach their listeners, and unbind clears every field and may succeed only once.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.jalnolin.application.R;
import com.jalnolin.common.widget.ZoomControlView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TourStatisticStationFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private TourStatisticStationFragment target;

  /**
   * Held only so unbind can remove the click listener; stays null when the layout lacks this id.
   */
  private View ivArrowLeftView;
  private View ivArrowRightView;
  private View tvSwitchoverView;
  private View tvDateView;

  @UiThread
  public TourStatisticStationFragment_ViewBinding(final TourStatisticStationFragment target,
      View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_arrow_left);
    target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    // The null check means a layout without this id gets no listener and leaves nothing for unbind
    // to clear.
    if (view != null) {
      ivArrowLeftView = view;
      // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
      // does not run clickArrowLeft twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickArrowLeft(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_arrow_right);
    target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    if (view != null) {
      ivArrowRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickArrowRight(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_switchover);
    target.tvSwitchover = Utils.castView(view, R.id.tv_switchover, "field 'tvSwitchover'", TextView.class);
    if (view != null) {
      tvSwitchoverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSwitchStation(p0);
        }
      });
    }
    // These views take no listener, so they are only looked up; findOptionalViewAsType leaves the
    // field null when the id is missing rather than failing.
    target.tvTrackinCount = Utils.findOptionalViewAsType(source, R.id.tv_trackin_count, "field 'tvTrackinCount'", TextView.class);
    target.tvStationArea = Utils.findOptionalViewAsType(source, R.id.tv_station_area, "field 'tvStationArea'", TextView.class);
    target.mSlidingView = Utils.findOptionalViewAsType(source, R.id.sliding_view, "field 'mSlidingView'", SlidingUpPanelLayout.class);
    target.recyleview = Utils.findOptionalViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    view = source.findViewById(R.id.tv_date);
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    if (view != null) {
      tvDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickDate(p0);
        }
      });
    }
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.fragment_map_path_station, "field 'mMapView'", TextureMapView.class);
    target.mZoomView = Utils.findOptionalViewAsType(source, R.id.zoom_view, "field 'mZoomView'", ZoomControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the rest of the method still
    // reaches the fragment.
    TourStatisticStationFragment target = this.target;
    // A second call fails fast because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the view hierarchy be collected while the
    // fragment object lives on.
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
    target.tvSwitchover = null;
    target.tvTrackinCount = null;
    target.tvStationArea = null;
    target.mSlidingView = null;
    target.recyleview = null;
    target.tv_date = null;
    target.mMapView = null;
    target.mZoomView = null;

    // Listeners are removed separately because each one captures target; left in place, a late
    // click would still call into the fragment.
    if (ivArrowLeftView != null) {
      ivArrowLeftView.setOnClickListener(null);
      ivArrowLeftView = null;
    }
    if (ivArrowRightView != null) {
      ivArrowRightView.setOnClickListener(null);
      ivArrowRightView = null;
    }
    if (tvSwitchoverView != null) {
      tvSwitchoverView.setOnClickListener(null);
      tvSwitchoverView = null;
    }
    if (tvDateView != null) {
      tvDateView.setOnClickListener(null);
      tvDateView = null;
    }
  }
}
