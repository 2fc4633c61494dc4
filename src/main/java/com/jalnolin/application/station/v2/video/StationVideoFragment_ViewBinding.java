/*
 * Wires the views of a StationVideoFragment layout into the fragment's fields and later clears
 * them again. The constructor looks up each id in the source view and tolerates a missing one. It
 * stores the results on the target and attaches debounced click handlers that forward to
 * target.onClick for video_1 and video_3. It then groups three views into the videos array.
 * unbind() nulls every field it set and detaches the two listeners; calling it a second time
 * throws IllegalStateException.
 */
package com.jalnolin.application.station.v2.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.MyRelativeLayout;
import com.jalnolin.application.R;

public class StationVideoFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind() can reach the fragment; set to null there, which is how a repeated unbind
     * is detected.
     */
    private StationVideoFragment target;

    /**
     * Kept only so unbind() can remove the click listener it attached; stays null when the layout
     * has no view with that id.
     */
    private View video_1;
    private View video_3;

    @UiThread
    public StationVideoFragment_ViewBinding(final StationVideoFragment target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null for a missing id instead of throwing, so any of
        // these fields may be null; the quoted text only names the field in the error raised when
        // the view has the wrong type.
        target.mContentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mContentView'", LinearLayout.class);
        target.btn_play = Utils.findOptionalViewAsType(source, R.id.btn_play, "field 'btn_play'", TextView.class);
        // These two are read with plain findViewById as View, so no type check is made and a
        // missing id leaves null.
        target.playinclude = source.findViewById(R.id.playinclude);
        target.replayinclude = source.findViewById(R.id.replayinclude);
        target.btn_replay = Utils.findOptionalViewAsType(source,R.id.btn_replay, "field 'btn_replay'", TextView.class);
        target.video_pre = Utils.findOptionalViewAsType(source,R.id.video_pre, "field 'video_pre'", TextView.class);
        target.video_next = Utils.findOptionalViewAsType(source,R.id.video_next, "field 'video_next'", TextView.class);
        target.channal_pre = Utils.findOptionalViewAsType(source,R.id.channal_pre, "field 'channal_pre'", TextView.class);
        target.channal_num = Utils.findOptionalViewAsType(source,R.id.channal_num, "field 'channal_num'", TextView.class);
        target.channal_seekbar = Utils.findOptionalViewAsType(source,R.id.channal_seekbar, "field 'channal_seekbar'", SeekBar.class);
        target.channal_next = Utils.findOptionalViewAsType(source,R.id.channal_next, "field 'channal_next'", TextView.class);
        target.startselect = Utils.findOptionalViewAsType(source,R.id.startselect, "field 'startselect'", TextView.class);
        target.endselect = Utils.findOptionalViewAsType(source,R.id.endselect, "field 'endselect'", TextView.class);
        target.videoreplay = Utils.findOptionalViewAsType(source,R.id.videoreplay, "field 'videoreplay'", TextView.class);
        // The field name does not match its id here: mLiveView is bound from fg_vedio_sqcto.
        target.mLiveView = Utils.findOptionalViewAsType(source, R.id.fg_vedio_sqcto, "field 'mLiveView'", MyRelativeLayout.class);
        target.iv_sqcto_ptz = Utils.findOptionalViewAsType(source, R.id.iv_sqcto_ptz, "field 'iv_sqcto_ptz'", ImageView.class);
        target.iv_sqcto_replay = Utils.findOptionalViewAsType(source, R.id.iv_sqcto_replay, "field 'iv_sqcto_replay'", ImageView.class);
        target.iv_sqcto_talk = Utils.findOptionalViewAsType(source, R.id.iv_sqcto_talk, "field 'iv_sqcto_talk'", ImageView.class);
        target.iv_sqcto_download = Utils.findOptionalViewAsType(source, R.id.iv_sqcto_download, "field 'iv_sqcto_download'", ImageView.class);
        target.tableRow11 = Utils.findOptionalViewAsType(source, R.id.tableRow11, "field 'tableRow11'", LinearLayout.class);
        View view;
        // A listener is attached only when the view exists; this same view also becomes an element
        // of videos below.
        view = source.findViewById(R.id.video_1);
        if (view != null) {
            video_1 = view;
            // DebouncingOnClickListener ignores clicks that arrive before the previous click's
            // re-enable has run on the main thread, so a rapid double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // video_2 gets no listener, only its slot in the videos array.
        view = source.findViewById(R.id.video_3);
        if (view != null) {
            video_3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        // The argument order fixes the indices: videos[0] is video_1, [1] is video_2 and [2] is
        // video_3. arrayOf drops null entries, so if video_2 is missing the array has length 2 and
        // video_3 moves to index 1.
        target.videos = Utils.arrayOf(
                Utils.<TextView>findOptionalViewAsType(source, R.id.video_1, "field 'videos'", TextView.class),
                Utils.<TextView>findOptionalViewAsType(source, R.id.video_2, "field 'videos'", TextView.class),
                Utils.<TextView>findOptionalViewAsType(source, R.id.video_3, "field 'videos'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        StationVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail at the check above instead
        // of running again.
        this.target = null;

        target.mContentView = null;
        target.btn_play = null;
        target.playinclude = null;
        target.replayinclude = null;
        target.btn_replay = null;
        target.video_pre = null;
        target.video_next = null;
        target.channal_pre = null;
        target.channal_num = null;
        target.channal_seekbar = null;
        target.channal_next = null;
        target.startselect = null;
        target.endselect = null;
        target.videoreplay = null;
        target.mLiveView = null;
        target.iv_sqcto_ptz = null;
        target.iv_sqcto_replay = null;
        target.iv_sqcto_talk = null;
        target.iv_sqcto_download = null;
        target.tableRow11 = null;
        target.videos = null;

        // These null checks mirror the constructor, which only set listeners on views it actually
        // found.
        if (video_1 != null) {
            video_1.setOnClickListener(null);
            video_1 = null;
        }
        if (video_3 != null) {
            video_3.setOnClickListener(null);
            video_3 = null;
        }
    }
}
