/*
 * Looks up the views of a PrivateVideoFullActivity layout, stores them in the activity's fields,
 * and routes clicks on five of them to the activity's handler methods. The constructor does all of
 * the lookups and listener wiring at once, and unbind reverses it by nulling the activity fields
 * and detaching the listeners. The five clickable views are also kept in this object's own fields,
 * so unbind can still reach them after the activity fields are cleared. A required lookup throws
 * during construction if its id is missing from the layout, while an optional one may leave its
 * field null.
 */
package com.jalnolin.application.station.v2.video.self.fullscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.com.ezvizuikit.open.JoystickView;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftBar;

public class PrivateVideoFullActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private PrivateVideoFullActivity target;

  private View ibAddView;

  private View ibLowView;

  private View ivSqctoPtzView;

  private View ivSqctoReplayView;

  private View ivSqctoDownloadView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public PrivateVideoFullActivity_ViewBinding(PrivateVideoFullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateVideoFullActivity_ViewBinding(final PrivateVideoFullActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if videoView is absent, construction throws, and the quoted text names the
    // field in that error.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mSurfaceView'", TextureView.class);
    // Optional lookup: the field stays null when the layout has no joystickView, so code using it
    // must check for null.
    target.joystickView = Utils.findOptionalViewAsType(source, R.id.joystickView, "field 'joystickView'", JoystickView.class);
    // The view is fetched once and then cast for the field, kept for unbind and given the
    // listener, so the field and the click handler share one instance.
    view = Utils.findRequiredView(source, R.id.ib_add, "method 'clickZoomIn'");
    target.ib_add = Utils.castView(view, R.id.ib_add, "field 'ib_add'", ImageView.class);
    ibAddView = view;
    // Uses a debouncing listener, so taps arriving together do not each call clickZoomIn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZoomIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_low, "method 'clickZoomOut'");
    target.ib_low = Utils.castView(view, R.id.ib_low, "field 'ib_low'", ImageView.class);
    ibLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZoomOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sqcto_ptz, "method 'clickiv_sqcto_ptz'");
    target.iv_sqcto_ptz = Utils.castView(view, R.id.iv_sqcto_ptz, "field 'iv_sqcto_ptz'", ImageView.class);
    ivSqctoPtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickiv_sqcto_ptz();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sqcto_replay, "method 'click_iv_sqcto_replay'");
    target.iv_sqcto_replay = Utils.castView(view, R.id.iv_sqcto_replay, "field 'iv_sqcto_replay'", ImageView.class);
    ivSqctoReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_iv_sqcto_replay();
      }
    });
    // The talk button is optional and gets no listener from this binding.
    target.iv_sqcto_talk = Utils.findOptionalViewAsType(source, R.id.iv_sqcto_talk, "field 'iv_sqcto_talk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sqcto_download, "method 'click_iv_sqcto_download'");
    target.iv_sqcto_download = Utils.castView(view, R.id.iv_sqcto_download, "field 'iv_sqcto_download'", ImageView.class);
    ivSqctoDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_iv_sqcto_download();
      }
    });
    // The timeline container and bar are optional and stay null on layouts without them.
    target.linear_timershaft_bar = Utils.findOptionalViewAsType(source, R.id.linear_timershaft_bar, "field 'linear_timershaft_bar'", LinearLayout.class);
    target.timershaft_bar = Utils.findOptionalViewAsType(source, R.id.timershaft_bar, "field 'timershaft_bar'", TimerShaftBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateVideoFullActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard above catches any later call.
    this.target = null;

    // Nulls every activity field set in the constructor, including the optional ones.
    target.mSurfaceView = null;
    target.joystickView = null;
    target.ib_add = null;
    target.ib_low = null;
    target.iv_sqcto_ptz = null;
    target.iv_sqcto_replay = null;
    target.iv_sqcto_talk = null;
    target.iv_sqcto_download = null;
    target.linear_timershaft_bar = null;
    target.timershaft_bar = null;

    // Detaching the listeners stops the views from holding the anonymous classes, which reference
    // target; then this object's own references are dropped.
    ibAddView.setOnClickListener(null);
    ibAddView = null;
    ibLowView.setOnClickListener(null);
    ibLowView = null;
    ivSqctoPtzView.setOnClickListener(null);
    ivSqctoPtzView = null;
    ivSqctoReplayView.setOnClickListener(null);
    ivSqctoReplayView = null;
    ivSqctoDownloadView.setOnClickListener(null);
    ivSqctoDownloadView = null;
  }
}
