/*
 * Binds an InspectionCalenderFragmentKt's calendar view and list from the given source view, both
 * optionally. unbind() sets them back to null and can succeed only once.
 */
package com.jalnolin.application.inspections.plancalendar;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.inspectcalender.CalendarView;

public final class InspectionCalenderFragmentKt_ViewBinding implements Unbinder {
  private InspectionCalenderFragmentKt target;

  @UiThread
  public InspectionCalenderFragmentKt_ViewBinding(InspectionCalenderFragmentKt target,
      View source) {
    this.target = target;

    // CalendarView here is the com.inspectcalender class, so the view under this id must be of
    // that class or a subclass.
    target.calendarView = Utils.findOptionalViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // The list is found by its R.id constant. That id must equal the id of
    // a view under source.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Taking target into a local before nulling the field lets the method clear the fragment's
   * fields while making any second call throw.
   */
  @Override
  public void unbind() {
    InspectionCalenderFragmentKt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.recyclerView = null;
  }
}
