package com.jalnolin.schedule.temporary;

import com.jalnolin.common.model.Team;

import java.util.List;
import java.util.Map;

/**
 * The duty roster screen and its presenter: the company's teams, the right to change the roster,
 * and saving the edits made on the edit tab.
 */
public interface ScheduleReContract {

    interface View {
        void initView();

        void onSaveSuccess(Boolean refreshEdit);

        ScheduleReActivity getContext();

        void disMissLoading();

        void setCanChange(Boolean canChange);

        void onSaveDutySuccess(Boolean changeSatation);

        void notifyChild();

        void setPresenter(Presenter presenter);

        void showLoading();

        void setIsManager(boolean isManager);
    }

    interface Presenter {
        void start();

        void saveData();

        long getTeam();

        String[] getTeamItems();

        Map<Long, Team> getTeamMap();

        List<Team> getTeams();

        long getCompany();
    }
}
