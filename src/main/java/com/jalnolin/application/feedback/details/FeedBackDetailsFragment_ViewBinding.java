/*
 * Connects FeedBackDetailsFragment's view fields to a view hierarchy by id, and later disconnects
 * them. The constructor fills each of the nine fields through an optional lookup that is checked
 * against the field's type, so an id missing from the layout leaves its field null instead of
 * throwing. unbind sets the same fields back to null and drops the fragment, and each binding can
 * be unbound only once.
 */
package com.jalnolin.application.feedback.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.FullListView;

public class FeedBackDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is held until unbind clears it.
   */
  private FeedBackDetailsFragment target;

  @UiThread
  public FeedBackDetailsFragment_ViewBinding(FeedBackDetailsFragment target, View source) {
    this.target = target;

    // The string argument names the field, for use in the message if the view found has the wrong
    // type.
    target.list_feedback_details = Utils.findOptionalViewAsType(source, R.id.list_feedback_details, "field 'list_feedback_details'", FullListView.class);
    target.photoText = Utils.findOptionalViewAsType(source, R.id.photo_text, "field 'photoText'", TextView.class);
    target.photoGrid = Utils.findOptionalViewAsType(source, R.id.photo_grid, "field 'photoGrid'", GridView.class);
    target.llGrid = Utils.findOptionalViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    target.linear_root = Utils.findOptionalViewAsType(source, R.id.linear_root, "field 'linear_root'", LinearLayout.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", ScrollView.class);
    target.tv_feedbac = Utils.findOptionalViewAsType(source, R.id.tv_feedbac, "field 'tv_feedbac'", TextView.class);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.docView = Utils.findOptionalViewAsType(source, R.id.doc_view, "field 'docView'", DocView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackDetailsFragment target = this.target;
    // A second unbind call throws, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated call fails at the check above
    // rather than acting on the fragment again.
    this.target = null;

    target.list_feedback_details = null;
    target.photoText = null;
    target.photoGrid = null;
    target.llGrid = null;
    target.linear_root = null;
    target.contentView = null;
    target.tv_feedbac = null;
    target.cardView = null;
    target.docView = null;
  }
}
