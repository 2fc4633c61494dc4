/*
 * One member's page of the team tab. It gets its presenter from the activity's component and loads
 * from the activity's shared team data, with its page position picking the member.
 */
package com.jalnolin.schedule.temporary.team.content;

import com.jalnolin.schedule.temporary.ScheduleContentFragment;

public class TeamContentFragment extends ScheduleContentFragment<TeamContentPresenter> {

    public static TeamContentFragment instance(int position) {
        return withPosition(new TeamContentFragment(), position);
    }

    @Override
    public TeamContentPresenter createPresenter() {
        return getScheduleActivity().getScheduleReComponent().teamContentComponent().presenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.load(getScheduleActivity().getTeamMode(), getPosition());
    }
}
