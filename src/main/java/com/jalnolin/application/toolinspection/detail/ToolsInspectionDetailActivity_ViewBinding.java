/*
 * Looks up the detail activity's seven TextViews and its history RecyclerView by id, stores them
 * in the activity's fields, and nulls all eight on unbind. Each lookup is optional, so a layout
 * missing an id leaves that field null, and code reading it must allow for that. The target
 * reference is dropped on the first unbind, so a second call throws IllegalStateException.
 */
package com.jalnolin.application.toolinspection.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class ToolsInspectionDetailActivity_ViewBinding implements Unbinder {
  private ToolsInspectionDetailActivity target;

  @UiThread
  public ToolsInspectionDetailActivity_ViewBinding(ToolsInspectionDetailActivity target) {
    // Defaults the root to the window's decor view, which contains the content layout only after
    // setContentView, so binding must come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsInspectionDetailActivity_ViewBinding(ToolsInspectionDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view found under that id is not
    // of the requested type.
    target.tool_status = Utils.findOptionalViewAsType(source, R.id.tool_status, "field 'tool_status'", TextView.class);
    target.tool_time = Utils.findOptionalViewAsType(source, R.id.tool_time, "field 'tool_time'", TextView.class);
    target.tool_detail_no = Utils.findOptionalViewAsType(source, R.id.tool_detail_no, "field 'tool_detail_no'", TextView.class);
    target.tool_detail_type = Utils.findOptionalViewAsType(source, R.id.tool_detail_type, "field 'tool_detail_type'", TextView.class);
    target.tool_detail_time = Utils.findOptionalViewAsType(source, R.id.tool_detail_time, "field 'tool_detail_time'", TextView.class);
    target.tool_detail_next_time = Utils.findOptionalViewAsType(source, R.id.tool_detail_next_time, "field 'tool_detail_next_time'", TextView.class);
    target.tool_detail_warning_text = Utils.findOptionalViewAsType(source, R.id.tool_detail_warning_text, "field 'tool_detail_warning_text'", TextView.class);
    target.tool_inspection_history_list = Utils.findOptionalViewAsType(source, R.id.tool_inspection_history_list, "field 'tool_inspection_history_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsInspectionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks this binding as spent, which is what makes
    // the check above reject a repeated call.
    this.target = null;

    target.tool_status = null;
    target.tool_time = null;
    target.tool_detail_no = null;
    target.tool_detail_type = null;
    target.tool_detail_time = null;
    target.tool_detail_next_time = null;
    target.tool_detail_warning_text = null;
    target.tool_inspection_history_list = null;
  }
}
