/*
 * Binds the views of the team statistics fragment's layout onto the fragment's fields, and
 * connects six of them to the fragment's click handlers. The constructor looks up each id in the
 * source view and stores the cast view on the target. For each clickable view it also keeps a
 * reference of its own, so the listener can be removed later. Views bound through
 * findOptionalViewAsType get no listener and are only nulled by unbind. unbind may run once per
 * binding, because it clears target and throws on a second call.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TourStatisticTeamFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TourStatisticTeamFragment target;

  /**
   * These six fields hold the views that received a click listener, so unbind can detach them.
   * Each stays null when its id is absent from the layout.
   */
  private View viewArrowLeft;

  private View viewStart;

  private View viewEnd;

  private View viewArrowRight;

  private View viewSwitchover;

  private View viewStickyHeader;

  @UiThread
  public TourStatisticTeamFragment_ViewBinding(final TourStatisticTeamFragment target,
      View source) {
    this.target = target;

    // Reused for each lookup that needs a listener. The null check after each lookup skips
    // listener setup for an id the layout lacks, instead of calling setOnClickListener on null.
    View view;
    view = source.findViewById(R.id.iv_arrow_left);
    target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    if (view != null) {
      viewArrowLeft = view;
      // The debouncing listener forwards the click, with the clicked view, to the named method on
      // the fragment captured by the constructor.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickArrowLeft(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_start);
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    if (view != null) {
      viewStart = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickArrowStart(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_end);
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    if (view != null) {
      viewEnd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickArrowStart(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.iv_arrow_right);
    target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    if (view != null) {
      viewArrowRight = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickArrowRight(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_switchover);
    target.tvSwitchover = Utils.castView(view, R.id.tv_switchover, "field 'tvSwitchover'", TextView.class);
    if (view != null) {
      viewSwitchover = view;
      // Tapping the switchover label calls switchTeam on the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.switchTeam(clickedView);
        }
      });
    }
    // Optional lookups attach no listener, and an id missing from the layout leaves the field null
    // instead of raising an error.
    target.tvTrackinCount = Utils.findOptionalViewAsType(source, R.id.tv_trackin_count, "field 'tvTrackinCount'", TextView.class);
    target.recyleviewHorizontal = Utils.findOptionalViewAsType(source, R.id.recyleview_horizontal, "field 'recyleviewHorizontal'", RecyclerView.class);
    target.fragmentMapPath = Utils.findOptionalViewAsType(source, R.id.fragment_map_path, "field 'fragmentMapPath'", FrameLayout.class);
    target.recyclerTrack = Utils.findOptionalViewAsType(source, R.id.recycler_track, "field 'recyclerTrack'", RecyclerView.class);
    target.mSlidingView = Utils.findOptionalViewAsType(source, R.id.sliding_view, "field 'mSlidingView'", SlidingUpPanelLayout.class);
    view = source.findViewById(R.id.tv_sticky_header_view_track);
    target.tv_sticky_header_view_track = Utils.castView(view, R.id.tv_sticky_header_view_track, "field 'tv_sticky_header_view_track'", TextView.class);
    if (view != null) {
      viewStickyHeader = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickTvstickHeader(clickedView);
        }
      });
    }
    target.linear_layout_map = Utils.findOptionalViewAsType(source, R.id.linear_layout_map, "field 'linear_layout_map'", LinearLayout.class);
    target.dragView = Utils.findOptionalViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.linear_layout_switchover_head = Utils.findOptionalViewAsType(source, R.id.linear_layout_switchover_head, "field 'linear_layout_switchover_head'", FrameLayout.class);
    target.ivArrowup = Utils.findOptionalViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowup'", ImageView.class);
    // Bound with a plain findViewById and no type check, so the field receives whatever View the
    // layout holds under that id, or null.
    target.recy_shadow = source.findViewById(R.id.recy_shadow);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourStatisticTeamFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding pairs with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no references to the
    // unbound layout's views.
    target.ivArrowLeft = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivArrowRight = null;
    target.tvSwitchover = null;
    target.tvTrackinCount = null;
    target.recyleviewHorizontal = null;
    target.fragmentMapPath = null;
    target.recyclerTrack = null;
    target.mSlidingView = null;
    target.tv_sticky_header_view_track = null;
    target.linear_layout_map = null;
    target.dragView = null;
    target.linear_layout_switchover_head = null;
    target.ivArrowup = null;
    target.recy_shadow = null;

    // Only views that got a listener in the constructor are non-null here. Clearing each listener
    // removes the anonymous class's reference to the fragment, and the null checks cover ids that
    // were absent.
    if (viewArrowLeft != null) {
      viewArrowLeft.setOnClickListener(null);
      viewArrowLeft = null;
    }
    if (viewStart != null) {
      viewStart.setOnClickListener(null);
      viewStart = null;
    }
    if (viewEnd != null) {
      viewEnd.setOnClickListener(null);
      viewEnd = null;
    }
    if (viewArrowRight != null) {
      viewArrowRight.setOnClickListener(null);
      viewArrowRight = null;
    }
    if (viewSwitchover != null) {
      viewSwitchover.setOnClickListener(null);
      viewSwitchover = null;
    }
    if (viewStickyHeader != null) {
      viewStickyHeader.setOnClickListener(null);
      viewStickyHeader = null;
    }
  }
}
