/*
 * Connects the inspection fragment's optional views after the base class has bound the shared
 * ones, and routes clicks on the record item to selectInspectionRecordView through a debouncing
 * listener. unbind clears the same fields and the listener, and then lets the base class clear its
 * own.
 */
package com.jalnolin.application.workorder.workorderbuilder.inspection;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment_ViewBinding;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.listView.FullListView;

public class InspectionBuilderOrderFragment_ViewBinding extends WorkOrderBuilderFragment_ViewBinding {
  private InspectionBuilderOrderFragment target;

  private View view2131298326;

  @UiThread
  public InspectionBuilderOrderFragment_ViewBinding(final InspectionBuilderOrderFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups return null when the layout has no such view, which matches the fragment's
    // @Nullable fields.
    target.linear_layout_inspection_station = Utils.findOptionalViewAsType(source, R.id.linear_layout_inspection_station, "field 'linear_layout_inspection_station'", LinearLayout.class);
    target.list_inspection_station = Utils.findOptionalViewAsType(source, R.id.list_inspection_station, "field 'list_inspection_station'", FullListView.class);
    // The clicked view is kept so unbind can remove its listener; the listener is attached only if
    // the view exists.
    view = source.findViewById(R.id.tv_inspection_record);
    view2131298326 = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.selectInspectionRecordView(p0);
        }
      });
    }
    target.tv_inspection_record = Utils.castView(view, R.id.tv_inspection_record, "field 'tv_inspection_record'", TextItemViewLeft.class);
  }

  @Override
  public void unbind() {
    InspectionBuilderOrderFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_layout_inspection_station = null;
    target.list_inspection_station = null;
    // The click target is optional and may be absent from the layout
    if (view2131298326 != null) {
      view2131298326.setOnClickListener(null);
      view2131298326 = null;
    }
    target.tv_inspection_record = null;

    super.unbind();
  }
}
