/*
 * One month page of the personal tab. The base fragment supplies the list and the page position,
 * and loadData asks the presenter to fill the list from the activity's current
 * SchedulePersonalMode.
 */
package com.jalnolin.schedule.temporary.personal.content;

import com.jalnolin.schedule.temporary.ScheduleContentFragment;

public class PersonalContentFragment extends ScheduleContentFragment<PersonalContentPresenter> {

    public static PersonalContentFragment instance(int position) {
        // withPosition stores the page index that getPosition later reads.
        return withPosition(new PersonalContentFragment(), position);
    }

    @Override
    public PersonalContentPresenter createPresenter() {
        return getScheduleActivity().getScheduleReComponent().personalContentComponent().presenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Reads the activity's mode on each call, so a reload shows the latest member's schedules.
        presenter.load(getScheduleActivity().getPersonalMode(), getPosition());
    }
}
