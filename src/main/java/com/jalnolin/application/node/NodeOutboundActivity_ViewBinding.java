/*
 * Wires the views of a node outbound screen into NodeOutboundActivity's fields and sends clicks on
 * seven of them to the activity's handler methods. The constructor finds each view by resource id
 * under a root view and casts it to the field's widget type. For each clickable view, it also
 * keeps the view in a private field and attaches a debouncing click listener. unbind() reverses
 * this: it nulls the activity's twelve view fields, detaches the seven listeners, and can run only
 * once per binding.
 */
package com.jalnolin.application.node;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;

public class NodeOutboundActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private NodeOutboundActivity target;

  /**
   * Clickable views are kept one per field (this one comes from tv_node_type), so unbind() can
   * detach their listeners without searching the view hierarchy again.
   */
  private View view2131298377;

  private View view2131298375;

  private View view2131297053;

  private View view2131298204;

  private View view2131298201;

  private View view2131298485;

  private View view2131298226;

  @UiThread
  public NodeOutboundActivity_ViewBinding(NodeOutboundActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must be inside
    // the activity's content; if this runs before the layout is set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeOutboundActivity_ViewBinding(final NodeOutboundActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent, so a
    // layout that drops any of these ids fails here instead of leaving a null field.
    target.tvNodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_node_number, "field 'tvNodeNumber'", TextItemViewLeft.class);
    // The view is fetched as a plain View first so the same reference can be cast into the field
    // and also kept for unbinding; castView throws if the view is not a TextItemViewLeft.
    view = Utils.findRequiredView(source, R.id.tv_node_type, "field 'tvNodeType' and method 'onTvNodeTypeClicked'");
    target.tvNodeType = Utils.castView(view, R.id.tv_node_type, "field 'tvNodeType'", TextItemViewLeft.class);
    view2131298377 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() clears the listener; DebouncingOnClickListener drops rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNodeTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_node_model, "field 'tvNodeModel' and method 'onTvNodeModelClicked'");
    target.tvNodeModel = Utils.castView(view, R.id.tv_node_model, "field 'tvNodeModel'", TextItemViewLeft.class);
    view2131298375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNodeModelClicked();
      }
    });
    // inputNodeName and, further down, tvRemark are bound as TextInputView2 with no listener;
    // among the input views, only inputSimcard forwards clicks.
    target.inputNodeName = Utils.findRequiredViewAsType(source, R.id.input_node_name, "field 'inputNodeName'", TextInputView2.class);
    view = Utils.findRequiredView(source, R.id.input_simcard, "field 'inputSimcard' and method 'onInputSimcardClicked'");
    target.inputSimcard = Utils.castView(view, R.id.input_simcard, "field 'inputSimcard'", TextInputView2.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputSimcardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onTvCenterClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextItemViewLeft.class);
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCenterClicked();
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextInputView2.class);
    // The id tv_cancle and the field tvCancle must keep matching the layout and the activity as
    // spelled; renaming either one alone breaks the lookup or the assignment.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onTvCancleClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onTvContinueClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    view2131298226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvContinueClicked();
      }
    });
    // The two footer layouts are bound only as fields; neither gets a listener or a kept
    // reference.
    target.linearLayoutFoot = Utils.findRequiredViewAsType(source, R.id.linear_layout_foot, "field 'linearLayoutFoot'", LinearLayout.class);
    target.linearFoot = Utils.findRequiredViewAsType(source, R.id.linear_foot, "field 'linearFoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeOutboundActivity target = this.target;
    // Reading and nulling target first makes a second unbind() throw at once instead of running
    // again on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodeNumber = null;
    target.tvNodeType = null;
    target.tvNodeModel = null;
    target.inputNodeName = null;
    target.inputSimcard = null;
    target.tvCenter = null;
    target.tvRemark = null;
    target.tvCancle = null;
    target.tvSubmit = null;
    target.tvContinue = null;
    target.linearLayoutFoot = null;
    target.linearFoot = null;

    // Clearing each listener releases the activity reference captured by its anonymous class; the
    // kept field is then nulled so the binding holds no views either.
    view2131298377.setOnClickListener(null);
    view2131298377 = null;
    view2131298375.setOnClickListener(null);
    view2131298375 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
    view2131298485.setOnClickListener(null);
    view2131298485 = null;
    view2131298226.setOnClickListener(null);
    view2131298226 = null;
  }
}
