package com.jalnolin.application.inspections.dateplan;

import com.jalnolin.common.model.InspectionPlanDate;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * A month calendar: the week's day names, then the day numbers of six weeks, of which those from lastPosition up to
 * (not including) nextPosition belong to the month; with the planned days of the month where known.
 */
public interface DatePlanView extends MvpView {

    void setData(int lastPosition, int nextPostion, List<Integer> dateNumberList, String[] headArray);

    void setData(int lastPosition, int nextPostion, List<Integer> dateNumberList, String[] headArray,
                 List<InspectionPlanDate> planDateList);

    /** @param month 1 to 12 */
    void setDate(int year, int month);
}
