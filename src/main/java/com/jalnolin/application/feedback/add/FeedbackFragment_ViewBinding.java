package com.jalnolin.application.feedback.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.IGridView;

/**
 * Connects a FeedbackFragment to its inflated layout. The constructor looks up the description
 * field, photo grid and submit view, any of which may be missing, and routes debounced clicks on
 * the submit view to setFeedback_submit. unbind clears those fields and the listener and may run
 * only once.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View feedbackSubmitView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    target.feedback_describe = Utils.findOptionalViewAsType(source, R.id.feedback_describe, "field 'feedback_describe'", EditText.class);
    target.feedback_photos = Utils.findOptionalViewAsType(source, R.id.feedback_photos, "field 'feedback_photos'", IGridView.class);
    View view;
    view = source.findViewById(R.id.feedback_submit);
    target.feedback_submit = Utils.castView(view, R.id.feedback_submit, "field 'feedback_submit'", TextView.class);
    // The listener is attached only when the submit view exists, matching the optional binding;
    // the view is kept so unbind can detach it.
    if (view != null) {
      feedbackSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setFeedback_submit();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_describe = null;
    target.feedback_photos = null;
    target.feedback_submit = null;

    if (feedbackSubmitView != null) {
      feedbackSubmitView.setOnClickListener(null);
      feedbackSubmitView = null;
    }
  }
}
