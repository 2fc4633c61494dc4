package com.jalnolin.application.company.addTeam;

import android.support.annotation.StringRes;

import com.jalnolin.common.model.Team;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface AddTeamView extends MvpView {
    void showMessage(String message);

    void showSnackbar(@StringRes int resId);

    /**
     * Closes the screen with the flag (deleted or edited) and the team's name as its result.
     */
    void setIntent(int flag, String teamName);

    void showTeamInfo(Team team);
}
