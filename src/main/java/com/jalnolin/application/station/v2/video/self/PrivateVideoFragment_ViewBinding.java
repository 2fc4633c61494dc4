/*
 * Binds a PrivateVideoFragment's fields and click handlers to the views inside a given root view,
 * and undoes that in unbind. The constructor looks up each view by id: required lookups throw if
 * the id is missing, while optional lookups leave the field null. Views that get a click listener
 * are also kept in this object's own fields, so unbind can detach every listener it attached.
 * unbind must be called at most once, after which neither the fragment nor this object keeps those
 * view references.
 */
package com.jalnolin.application.station.v2.video.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.video.ready.remoteplayback.RemoteFileTimeBar;
import com.jalnolin.com.ezvizuikit.open.JoystickView;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftBar;
import com.videogo.widget.TimeBarHorizontalScrollView;

/**
 * Keeps the bound fragment plus every view given a listener; the constructor fills them and unbind
 * clears them.
 */
public class PrivateVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private PrivateVideoFragment target;

  /**
   * Each view field keeps the view that received a click listener, so unbind can remove exactly
   * that listener; the ten tied to required views are always set once the constructor returns.
   */
  private View view2131755433;

  private View view2131755438;

  private View view2131755512;

  /**
   * Set only when R.id.video_3 exists in the layout; otherwise it stays null, which unbind checks
   * before clearing.
   */
  private View view2131755436;

  /**
   * Set only when R.id.iv_arrow_right exists; may stay null, so unbind null-checks it.
   */
  private View view2131755442;

  private View view2131755519;

  private View view2131755509;

  private View view2131755511;

  private View view2131755513;

  private View view2131755620;

  private View view2131755616;

  /**
   * Set only when R.id.video_1 exists; may stay null, so unbind null-checks it.
   */
  private View view2131755435;

  /**
   * Set only when R.id.iv_arrow_left exists; may stay null, so unbind null-checks it.
   */
  private View view2131755440;

  private View view2131755520;

  /**
   * Must run on the UI thread. A missing required view makes it throw partway through, leaving the
   * fields bound before that point already set on the fragment.
   */
  @UiThread
  public PrivateVideoFragment_ViewBinding(final PrivateVideoFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup yields null when the id is absent, so the fragment must null-check
    // mContentView; a view of the wrong type still fails in the cast.
    target.mContentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
    // Required because a click method is bound to it; if absent, the exception message names
    // click_btn_play.
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'click_btn_play'");
    target.btn_play = Utils.castView(view, R.id.btn_play, "field 'btn_play'", TextView.class);
    // Saved before attaching the listener so unbind can later remove it without looking the view
    // up again.
    view2131755512 = view;
    // ButterKnife's debouncing listener drops any further click on a debounced view until the main
    // thread re-enables clicks after the current one, so quick double taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play();
      }
    });
    // Plain findViewById with no type check or required check; playinclude and replayinclude are
    // null when the ids are absent.
    target.playinclude = source.findViewById(R.id.playinclude);
    target.replayinclude = source.findViewById(R.id.replayinclude);
    view = Utils.findRequiredView(source, R.id.btn_replay, "method 'click_btn_replay'");
    target.btn_replay = Utils.castView(view, R.id.btn_replay, "field 'btn_replay'", TextView.class);
    view2131755519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_replay();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_pre, "method 'click_video_pre'");
    target.video_pre = Utils.castView(view, R.id.video_pre, "field 'video_pre'", TextView.class);
    view2131755433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_video_pre();
      }
    });
    target.video_middle = Utils.findOptionalViewAsType(source, R.id.video_middle, "field 'video_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_next, "method 'click_video_next'");
    target.video_next = Utils.castView(view, R.id.video_next, "field 'video_next'", TextView.class);
    view2131755438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_video_next();
      }
    });
    target.channal_pre = Utils.findOptionalViewAsType(source, R.id.channal_pre, "field 'channal_pre'", TextView.class);
    target.channal_num = Utils.findOptionalViewAsType(source, R.id.channal_num, "field 'channal_num'", TextView.class);
    target.channal_next = Utils.findOptionalViewAsType(source, R.id.channal_next, "field 'channal_next'", TextView.class);
    target.startselect = Utils.findOptionalViewAsType(source, R.id.startselect, "field 'startselect'", TextView.class);
    target.endselect = Utils.findOptionalViewAsType(source, R.id.endselect, "field 'endselect'", TextView.class);
    target.videoreplay = Utils.findOptionalViewAsType(source, R.id.videoreplay, "field 'videoreplay'", TextView.class);
    // The handler name has no underscore after click, unlike its neighbours; it must match the
    // fragment's method exactly.
    view = Utils.findRequiredView(source, R.id.iv_sqcto_ptz, "method 'clickiv_sqcto_ptz'");
    target.iv_sqcto_ptz = Utils.castView(view, R.id.iv_sqcto_ptz, "field 'iv_sqcto_ptz'", ImageView.class);
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickiv_sqcto_ptz();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sqcto_replay, "method 'click_iv_sqcto_replay'");
    target.iv_sqcto_replay = Utils.castView(view, R.id.iv_sqcto_replay, "field 'iv_sqcto_replay'", ImageView.class);
    view2131755511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_iv_sqcto_replay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sqcto_talk, "method 'click_iv_sqcto_talk'");
    target.iv_sqcto_talk = Utils.castView(view, R.id.iv_sqcto_talk, "field 'iv_sqcto_talk'", ImageView.class);
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_iv_sqcto_talk();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sqcto_download, "method 'click_iv_sqcto_download'");
    target.iv_sqcto_download = Utils.castView(view, R.id.iv_sqcto_download, "field 'iv_sqcto_download'", ImageView.class);
    view2131755520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_iv_sqcto_download();
      }
    });
    // The field named mSurfaceView receives a TextureView, and it is optional, so it may be null.
    target.mSurfaceView = Utils.findOptionalViewAsType(source, R.id.realplay_sv, "field 'mSurfaceView'", TextureView.class);
    target.tableRow1 = Utils.findOptionalViewAsType(source, R.id.tableRow1, "field 'tableRow1'", LinearLayout.class);
    target.tableRow11 = Utils.findOptionalViewAsType(source, R.id.tableRow11, "field 'tableRow11'", LinearLayout.class);
    target.tableRow2 = Utils.findOptionalViewAsType(source, R.id.tableRow2, "field 'tableRow2'", LinearLayout.class);
    target.tableRow3 = Utils.findOptionalViewAsType(source, R.id.tableRow3, "field 'tableRow3'", LinearLayout.class);
    target.play_stop_start = Utils.findOptionalViewAsType(source, R.id.play_stop_start, "field 'play_stop_start'", ImageView.class);
    target.mRemotePlayBackLoadingTv = Utils.findOptionalViewAsType(source, R.id.remoteplayback_loading_tv, "field 'mRemotePlayBackLoadingTv'", TextView.class);
    target.tvTimer = Utils.findOptionalViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "method 'clickZoomIn'");
    target.ib_add = Utils.castView(view, R.id.ib_add, "field 'ib_add'", ImageView.class);
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZoomIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_low, "method 'clickZoomOut'");
    target.ib_low = Utils.castView(view, R.id.ib_low, "field 'ib_low'", ImageView.class);
    view2131755620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZoomOut();
      }
    });
    target.mRemotePlayBackTimeBarRl = Utils.findOptionalViewAsType(source, R.id.remoteplayback_timebar_rl, "field 'mRemotePlayBackTimeBarRl'", RelativeLayout.class);
    target.mRemotePlayBackTimeBar = Utils.findOptionalViewAsType(source, R.id.remoteplayback_timebar, "field 'mRemotePlayBackTimeBar'", TimeBarHorizontalScrollView.class);
    target.mRemoteFileTimeBar = Utils.findOptionalViewAsType(source, R.id.remoteplayback_file_time_bar, "field 'mRemoteFileTimeBar'", RemoteFileTimeBar.class);
    target.mRemotePlayBackTimeTv = Utils.findOptionalViewAsType(source, R.id.remoteplayback_time_tv, "field 'mRemotePlayBackTimeTv'", TextView.class);
    target.loading_View = Utils.findOptionalViewAsType(source, R.id.loading_view, "field 'loading_View'", ProgressBar.class);
    target.llDate = Utils.findOptionalViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    // Optional view with a listener: castView passes a null view through, so ivArrowLeft becomes
    // null and no listener is attached when the id is absent.
    view = source.findViewById(R.id.iv_arrow_left);
    target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    if (view != null) {
      view2131755440 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both arrows call the same setReplayByDate, so the fragment tells them apart by the
          // clicked view passed in.
          target.setReplayByDate(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_arrow_right);
    target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    if (view != null) {
      view2131755442 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setReplayByDate(p0);
        }
      });
    }
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.camera_name = Utils.findOptionalViewAsType(source, R.id.camera_name, "field 'camera_name'", TextView.class);
    target.joystickView = Utils.findOptionalViewAsType(source, R.id.joystickView, "field 'joystickView'", JoystickView.class);
    target.mTimerShaftBar = Utils.findOptionalViewAsType(source, R.id.timershaft_bar, "field 'mTimerShaftBar'", TimerShaftBar.class);
    // Only video_1 and video_3 get changeVideo listeners here; video_2 is bound into the videos
    // array but gets no click handler.
    view = source.findViewById(R.id.video_1);
    if (view != null) {
      view2131755435 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeVideo(p0);
        }
      });
    }
    view = source.findViewById(R.id.video_3);
    if (view != null) {
      view2131755436 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeVideo(p0);
        }
      });
    }
    // Array order is video_1, video_2, video_3, so index 0 is video_1; any of them may be absent
    // since all three lookups are optional.
    target.videos = Utils.arrayOf(
        Utils.findOptionalViewAsType(source, R.id.video_1, "field 'videos'", TextView.class),
        Utils.findOptionalViewAsType(source, R.id.video_2, "field 'videos'", TextView.class),
        Utils.findOptionalViewAsType(source, R.id.video_3, "field 'videos'", TextView.class));
  }

  /**
   * Clears every bound field on the fragment, then detaches and forgets each listener view.
   * Calling it a second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrivateVideoFragment target = this.target;
    // Reading target into a local and nulling the field first means a repeated call fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the unbound layout.
    target.mContentView = null;
    target.btn_play = null;
    target.playinclude = null;
    target.replayinclude = null;
    target.btn_replay = null;
    target.video_pre = null;
    target.video_middle = null;
    target.video_next = null;
    target.channal_pre = null;
    target.channal_num = null;
    target.channal_next = null;
    target.startselect = null;
    target.endselect = null;
    target.videoreplay = null;
    target.iv_sqcto_ptz = null;
    target.iv_sqcto_replay = null;
    target.iv_sqcto_talk = null;
    target.iv_sqcto_download = null;
    target.mSurfaceView = null;
    target.tableRow1 = null;
    target.tableRow11 = null;
    target.tableRow2 = null;
    target.tableRow3 = null;
    target.play_stop_start = null;
    target.mRemotePlayBackLoadingTv = null;
    target.tvTimer = null;
    target.ib_add = null;
    target.ib_low = null;
    target.mRemotePlayBackTimeBarRl = null;
    target.mRemotePlayBackTimeBar = null;
    target.mRemoteFileTimeBar = null;
    target.mRemotePlayBackTimeTv = null;
    target.loading_View = null;
    target.llDate = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
    target.tvDate = null;
    target.camera_name = null;
    target.joystickView = null;
    target.mTimerShaftBar = null;
    target.videos = null;

    // The anonymous listeners reference the fragment, so they are removed from the views as well
    // as dropping the views themselves.
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755519.setOnClickListener(null);
    view2131755519 = null;
    view2131755433.setOnClickListener(null);
    view2131755433 = null;
    view2131755438.setOnClickListener(null);
    view2131755438 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755520.setOnClickListener(null);
    view2131755520 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;
    view2131755620.setOnClickListener(null);
    view2131755620 = null;
    // These four views came from optional lookups and may never have been set, hence the null
    // checks that the required ones above do not need.
    if (view2131755440 != null) {
      view2131755440.setOnClickListener(null);
      view2131755440 = null;
    }
    if (view2131755442 != null) {
      view2131755442.setOnClickListener(null);
      view2131755442 = null;
    }
    if (view2131755435 != null) {
      view2131755435.setOnClickListener(null);
      view2131755435 = null;
    }
    if (view2131755436 != null) {
      view2131755436.setOnClickListener(null);
      view2131755436 = null;
    }
  }
}
