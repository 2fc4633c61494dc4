/*
 * Connects the views of FilePreviewActivity's layout to its fields and later disconnects them. The
 * constructor looks up each view by id in the given root, which by default is the window's decor
 * view. Every lookup is optional, so a view absent from the layout leaves its field null instead
 * of failing. unbind is called once to clear the fields and the click listener.
 */
package com.jalnolin.application.filemanager.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class FilePreviewActivity_ViewBinding implements Unbinder {
  private FilePreviewActivity target;

  /**
   * Kept so unbind can detach the click listener from the button view.
   */
  private View previewBtnOpenDocView;

  @UiThread
  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePreviewActivity_ViewBinding(final FilePreviewActivity target, View source) {
    this.target = target;

    target.preview_doc_name = Utils.findOptionalViewAsType(source, R.id.preview_doc_name, "field 'preview_doc_name'", TextView.class);
    target.preview_progressbar_layout = Utils.findOptionalViewAsType(source, R.id.preview_progressbar_layout, "field 'preview_progressbar_layout'", LinearLayout.class);
    target.preview_progressbar = Utils.findOptionalViewAsType(source, R.id.preview_progressbar, "field 'preview_progressbar'", ProgressBar.class);
    target.preview_progressbar_hint = Utils.findOptionalViewAsType(source, R.id.preview_progressbar_hint, "field 'preview_progressbar_hint'", TextView.class);
    target.preview_open_layout = Utils.findOptionalViewAsType(source, R.id.preview_open_layout, "field 'preview_open_layout'", LinearLayout.class);
    View view;
    view = source.findViewById(R.id.preview_btn_open_doc);
    target.preview_btn_open_doc = Utils.castView(view, R.id.preview_btn_open_doc, "field 'preview_btn_open_doc'", Button.class);
    // The click handler is attached only when the button exists. DebouncingOnClickListener drops
    // further clicks arriving in quick succession, so a double tap does not start the open action
    // twice.
    if (view != null) {
      previewBtnOpenDocView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setPreview_btn_open_doc();
        }
      });
    }
    target.preview_doc_hint = Utils.findOptionalViewAsType(source, R.id.preview_doc_hint, "field 'preview_doc_hint'", TextView.class);
    target.preview_invalid_layout = Utils.findOptionalViewAsType(source, R.id.preview_invalid_layout, "field 'preview_invalid_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePreviewActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview_doc_name = null;
    target.preview_progressbar_layout = null;
    target.preview_progressbar = null;
    target.preview_progressbar_hint = null;
    target.preview_open_layout = null;
    target.preview_btn_open_doc = null;
    target.preview_doc_hint = null;
    target.preview_invalid_layout = null;

    // Removing the listener means the button no longer holds a reference back to the activity
    // through the anonymous listener.
    if (previewBtnOpenDocView != null) {
      previewBtnOpenDocView.setOnClickListener(null);
      previewBtnOpenDocView = null;
    }
  }
}
