package com.jalnolin.schedule.temporary;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * One page of a roster tab: the rows of its month (or of its user).
 */
public interface ScheduleContentView extends MvpView {
    void setRows(List<String> rows);
}
