/*
 * Sends team requests to SysManRepository on the io scheduler and answers the view on the main
 * thread. Add, edit and delete all go through done, which counts only a true result as success and
 * then closes the screen through setIntent with the edit or delete flag. A false or null result
 * shows the operation's label followed by 失败. getTeamInfo fills the form only when a team comes
 * back.
 */
package com.jalnolin.application.company.addTeam;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Adds a team to a company, loads, renames and deletes one.
 */
public class AddTeamPresenter extends MvpBasePresenter<AddTeamView> {
    private final Logger mLogger = Logger.getLogger(AddTeamPresenter.class);
    private final SysManRepository mSysManRepository;

    @Inject
    AddTeamPresenter(SysManRepository sysManRepository) {
        mSysManRepository = sysManRepository;
    }

    /**
     * company arrives as a string; Long.parseLong throws NumberFormatException on a null, empty or
     * non-numeric value before any request is sent.
     */
    public void addTeam(final String name, String company) {
        Team team = new Team();
        team.name = name;
        team.company = Long.parseLong(company);
        done(mSysManRepository.addTeam(team), "新建团队", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Closes the screen as an edit does; the structure screen reloads when it shows again.
                getView().setIntent(AddTeamFragment.MESSAGE_FALG_EDIT, name);
            }
        });
    }

    public void editTeam(final Team team) {
        done(mSysManRepository.updateTeam(team), "编辑团队", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The name comes from the team passed in, not from the server's answer.
                getView().setIntent(AddTeamFragment.MESSAGE_FALG_EDIT, team.name);
            }
        });
    }

    /**
     * Deletion passes null as the name, since no team is left to show.
     */
    public void delTeam(long team) {
        done(mSysManRepository.delTeam(team), "删除团队", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                getView().setIntent(AddTeamFragment.MESSAGE_FALG_DELETE, null);
            }
        });
    }

    public void getTeamInfo(long team) {
        mSysManRepository.teamInfo(team)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Team>(mLogger) {
                    @Override
                    public void onNext(Team team) {
                        // A null team leaves the form unchanged; this subscriber gives errors no
                        // handling of its own.
                        if (team != null && isViewAttached()) {
                            getView().showTeamInfo(team);
                        }
                    }
                });
    }

    /**
     * Runs the request; on success the action answers the view, otherwise the view shows what failed.
     */
    private void done(Observable<Boolean> request, final String what, final Action1<Boolean> success) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A result that arrives after the view detaches is dropped, which is why
                        // the success actions can call getView without checking it themselves.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Both null and false count as failure.
                        if (aBoolean != null && aBoolean) {
                            success.call(aBoolean);
                        } else {
                            getView().showMessage(what + "失败");
                        }
                    }
                });
    }
}
