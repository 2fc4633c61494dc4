/*
 * Connects a StationVideoReadyFragment to the views of its inflated layout. The constructor looks
 * up each view by id, stores it on a fragment field and attaches click or long-click listeners
 * that forward to fragment methods; unbind reverses all of it. Views found with findViewById or
 * findOptionalViewAsType may be absent, and then their listener is skipped, while views found with
 * findRequiredView must exist or construction fails. Each view that gets a listener is also kept
 * in a private field here so unbind can remove it later, and unbind may be called only once per
 * binding.
 */
package com.jalnolin.application.station.v2.video.ready;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.jalnolin.com.ezvizuikit.open.EZUIPlayer;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftBar;
import com.videogo.widget.TimeBarHorizontalScrollView;

public class StationVideoReadyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private StationVideoReadyFragment target;

    /**
     * Each of these fields holds one view that received a listener in the constructor, so unbind
     * can detach it; for optional views the field stays null when the view was not found.
     */
    private View view2131755366;

    private View view2131755457;

    private View view2131755367;

    private View view2131755369;

    private View view2131755371;

    private View view2131755383;

    private View view2131755385;

    private View view2131755392;

    private View view2131755393;

    private View view2131755394;

    private View view2131755399;

    private View view2131755395;

    private View view2131755396;

    private View view2131755388;

    private View view2131755390;

    private View view2131755389;

    private View view2131755375;

    private View view2131755374;

    /**
     * Must run on the main thread with source being the fragment's inflated root; the fragment
     * fields it assigns cannot be private, since this class writes them directly.
     */
    @UiThread
    public StationVideoReadyFragment_ViewBinding(final StationVideoReadyFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every lookup that also needs a listener.
        View view;
        // Optional lookup: the field is null when the layout has no such view.
        target.mContentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
        // btn_play is looked up optionally; the listener is attached and the view remembered only
        // when it exists, and a click reaches location with the clicked view as argument.
        view = source.findViewById(R.id.btn_play);
        target.btn_play = Utils.castView(view, R.id.btn_play, "field 'btn_play'", TextView.class);
        if (view != null) {
            view2131755366 = view;
            // DebouncingOnClickListener filters rapid repeated clicks before calling doClick,
            // which then forwards to the fragment.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.location(p0);
                }
            });
        }
        // Both include containers are stored as plain View without a type check and get no
        // listener.
        target.playinclude = source.findViewById(R.id.playinclude);
        target.replayinclude = source.findViewById(R.id.replayinclude);
        view = source.findViewById(R.id.btn_replay);
        target.btn_replay = Utils.castView(view, R.id.btn_replay, "field 'btn_replay'", TextView.class);
        if (view != null) {
            view2131755457 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.rePlay(p0);
                }
            });
        }
        // The three play-mode buttons share setPlayMode, so that handler has to tell them apart by
        // the View it receives.
        view = source.findViewById(R.id.video_pre);
        target.video_pre = Utils.castView(view, R.id.video_pre, "field 'video_pre'", TextView.class);
        if (view != null) {
            view2131755367 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setPlayMode(p0);
                }
            });
        }
        view = source.findViewById(R.id.video_middle);
        target.video_middle = Utils.castView(view, R.id.video_middle, "field 'video_middle'", TextView.class);
        if (view != null) {
            view2131755369 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setPlayMode(p0);
                }
            });
        }
        view = source.findViewById(R.id.video_next);
        target.video_next = Utils.castView(view, R.id.video_next, "field 'video_next'", TextView.class);
        if (view != null) {
            view2131755371 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setPlayMode(p0);
                }
            });
        }
        // Both channel arrows call onCLickChannal with their own view, so the handler has to tell
        // them apart by the view passed in.
        view = source.findViewById(R.id.channal_pre);
        target.channal_pre = Utils.castView(view, R.id.channal_pre, "field 'channal_pre'", TextView.class);
        if (view != null) {
            view2131755383 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCLickChannal(p0);
                }
            });
        }
        target.channal_num = Utils.findOptionalViewAsType(source, R.id.channal_num, "field 'channal_num'", TextView.class);
        view = source.findViewById(R.id.channal_next);
        target.channal_next = Utils.castView(view, R.id.channal_next, "field 'channal_next'", TextView.class);
        if (view != null) {
            view2131755385 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCLickChannal(p0);
                }
            });
        }
        target.startselect = Utils.findOptionalViewAsType(source, R.id.startselect, "field 'startselect'", TextView.class);
        target.endselect = Utils.findOptionalViewAsType(source, R.id.endselect, "field 'endselect'", TextView.class);
        target.videoreplay = Utils.findOptionalViewAsType(source, R.id.videoreplay, "field 'videoreplay'", TextView.class);
        // The four icons from here on are required: findRequiredView fails if the layout lacks any
        // of them, so once the constructor completes their stored views are non-null, which unbind
        // relies on.
        view = Utils.findRequiredView(source, R.id.iv_sqcto_ptz, "method 'clickIvSqctoPtz'");
        target.iv_sqcto_ptz = Utils.castView(view, R.id.iv_sqcto_ptz, "field 'iv_sqcto_ptz'", ImageView.class);
        view2131755392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the optional buttons, these four handlers take no View argument.
                target.clickIvSqctoPtz();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sqcto_replay, "method 'clickIv_sqcto_replay'");
        target.iv_sqcto_replay = Utils.castView(view, R.id.iv_sqcto_replay, "field 'iv_sqcto_replay'", ImageView.class);
        view2131755393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickIv_sqcto_replay();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sqcto_talk, "method 'click_iv_sqcto_talk'");
        target.iv_sqcto_talk = Utils.castView(view, R.id.iv_sqcto_talk, "field 'iv_sqcto_talk'", ImageView.class);
        view2131755394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_iv_sqcto_talk();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sqcto_download, "method 'click_iv_sqcto_download'");
        target.iv_sqcto_download = Utils.castView(view, R.id.iv_sqcto_download, "field 'iv_sqcto_download'", ImageView.class);
        view2131755399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_iv_sqcto_download();
            }
        });
        // The player surface, table rows, timer and time bars are looked up optionally and get no
        // listeners here; the fragment has to cope with any of them being null.
        target.mSurfaceView = Utils.findOptionalViewAsType(source, R.id.realplay_sv, "field 'mSurfaceView'", EZUIPlayer.class);
        target.tableRow1 = Utils.findOptionalViewAsType(source, R.id.tableRow1, "field 'tableRow1'", LinearLayout.class);
        target.tableRow11 = Utils.findOptionalViewAsType(source, R.id.tableRow11, "field 'tableRow11'", LinearLayout.class);
        target.tableRow2 = Utils.findOptionalViewAsType(source, R.id.tableRow2, "field 'tableRow2'", LinearLayout.class);
        target.tableRow3 = Utils.findOptionalViewAsType(source, R.id.tableRow3, "field 'tableRow3'", LinearLayout.class);
        // The play/stop toggle and the loading text below are both optional and clickable; tapping
        // the loading text calls reLoad.
        view = source.findViewById(R.id.play_stop_start);
        target.play_stop_start = Utils.castView(view, R.id.play_stop_start, "field 'play_stop_start'", ImageView.class);
        if (view != null) {
            view2131755395 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.stoPlay(p0);
                }
            });
        }
        view = source.findViewById(R.id.remoteplayback_loading_tv);
        target.mRemotePlayBackLoadingTv = Utils.castView(view, R.id.remoteplayback_loading_tv, "field 'mRemotePlayBackLoadingTv'", TextView.class);
        if (view != null) {
            view2131755396 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.reLoad(p0);
                }
            });
        }
        target.tvTimer = Utils.findOptionalViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.mRemotePlayBackTimeBarRl = Utils.findOptionalViewAsType(source, R.id.remoteplayback_timebar_rl, "field 'mRemotePlayBackTimeBarRl'", RelativeLayout.class);
        target.mRemotePlayBackTimeBar = Utils.findOptionalViewAsType(source, R.id.remoteplayback_timebar, "field 'mRemotePlayBackTimeBar'", TimeBarHorizontalScrollView.class);
        target.mRemoteFileTimeBar = Utils.findOptionalViewAsType(source, R.id.remoteplayback_file_time_bar, "field 'mRemoteFileTimeBar'", RemoteFileTimeBar.class);
        target.mRemotePlayBackTimeTv = Utils.findOptionalViewAsType(source, R.id.remoteplayback_time_tv, "field 'mRemotePlayBackTimeTv'", TextView.class);
        target.loading_View = Utils.findOptionalViewAsType(source, R.id.loading_view, "field 'loading_View'", ProgressBar.class);
        target.llDate = Utils.findOptionalViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        // Left and right date arrows both call setReplayByDate, which receives the tapped arrow to
        // tell them apart.
        view = source.findViewById(R.id.iv_arrow_left);
        target.ivArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
        if (view != null) {
            view2131755390 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setReplayByDate(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_arrow_right);
        target.ivArrowRight = Utils.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        if (view != null) {
            view2131755389 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setReplayByDate(p0);
                }
            });
        }
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // camera_name is required and takes a long-click listener rather than a click listener.
        view = Utils.findRequiredView(source, R.id.camera_name, "method 'changeVideoName'");
        target.camera_name = Utils.castView(view, R.id.camera_name, "field 'camera_name'", TextView.class);
        view2131755374 = view;
        // A plain OnLongClickListener is used, so long presses are not passed through the
        // debouncing filter.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The boolean from changeVideoName is returned as-is: true consumes the long press
                // so no click follows, false lets normal handling continue.
                return target.changeVideoName();
            }
        });
        target.mTimerShaftBar = Utils.findOptionalViewAsType(source, R.id.timershaft_bar, "field 'mTimerShaftBar'", TimerShaftBar.class);
        // Only video_1 and video_3 get a changeVideo listener; video_2 is bound below into the
        // array without one.
        view = source.findViewById(R.id.video_1);
        if (view != null) {
            view2131755375 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.changeVideo(p0);
                }
            });
        }
        view = source.findViewById(R.id.video_3);
        if (view != null) {
            view2131755388 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.changeVideo(p0);
                }
            });
        }
        // videos holds the entries in the order video_1, video_2, video_3 when all three exist in
        // the layout.
        target.videos = Utils.arrayOf(
            Utils.findOptionalViewAsType(source, R.id.video_1, "field 'videos'", TextView.class),
            Utils.findOptionalViewAsType(source, R.id.video_2, "field 'videos'", TextView.class),
            Utils.findOptionalViewAsType(source, R.id.video_3, "field 'videos'", TextView.class));
    }

    /**
     * Releases the binding: afterwards the fragment no longer references the bound views and none
     * of the stored views call back into it. A second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        StationVideoReadyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call to unbind fails the check above.
        this.target = null;

        // Nulling every fragment field drops its references to the view tree, so the views can be
        // released while the fragment lives on; the fragment must not use these fields after
        // unbind.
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
        target.mTimerShaftBar = null;
        target.videos = null;

        // Optional views are checked for null because their stored field was set only when the
        // view was found.
        if (view2131755366 != null) {
            view2131755366.setOnClickListener(null);
            view2131755366 = null;
        }
        if (view2131755457 != null) {
            view2131755457.setOnClickListener(null);
            view2131755457 = null;
        }
        if (view2131755367 != null) {
            view2131755367.setOnClickListener(null);
            view2131755367 = null;
        }
        if (view2131755369 != null) {
            view2131755369.setOnClickListener(null);
            view2131755369 = null;
        }
        if (view2131755371 != null) {
            view2131755371.setOnClickListener(null);
            view2131755371 = null;
        }
        if (view2131755383 != null) {
            view2131755383.setOnClickListener(null);
            view2131755383 = null;
        }
        if (view2131755385 != null) {
            view2131755385.setOnClickListener(null);
            view2131755385 = null;
        }
        // No null check for the four required icons: the constructor assigns their stored views
        // unconditionally after findRequiredView succeeds.
        view2131755392.setOnClickListener(null);
        view2131755392 = null;
        view2131755393.setOnClickListener(null);
        view2131755393 = null;
        view2131755394.setOnClickListener(null);
        view2131755394 = null;
        view2131755399.setOnClickListener(null);
        view2131755399 = null;
        if (view2131755395 != null) {
            view2131755395.setOnClickListener(null);
            view2131755395 = null;
        }
        if (view2131755396 != null) {
            view2131755396.setOnClickListener(null);
            view2131755396 = null;
        }
        if (view2131755390 != null) {
            view2131755390.setOnClickListener(null);
            view2131755390 = null;
        }
        if (view2131755389 != null) {
            view2131755389.setOnClickListener(null);
            view2131755389 = null;
        }
        // camera_name is required as well, so its stored view is non-null here; only its
        // long-click listener needs removing.
        view2131755374.setOnLongClickListener(null);
        view2131755374 = null;
        // video_1 and video_3 are the only entries of videos that had listeners to remove; video_2
        // had none.
        if (view2131755375 != null) {
            view2131755375.setOnClickListener(null);
            view2131755375 = null;
        }
        if (view2131755388 != null) {
            view2131755388.setOnClickListener(null);
            view2131755388 = null;
        }
    }
}
