/*
 * Loads the members of a team and turns each into a row for the owner team view. getUserOfTeam
 * fetches the members with their roles on the io scheduler, builds the rows, and on the main
 * thread either gives them to the view and shows the content or shows the error. The view comes
 * from the Mosby base class, so results arriving after it detaches are dropped. sysRoleDict
 * exposes the role dictionary as int-keyed labels.
 */
package com.jalnolin.application.company.ownerTeam;

import android.util.SparseArray;

import com.jalnolin.application.company.companyStructure.CompanyStructureActivity;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.sysman.models.UserRoles;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.model.SysRoleDef;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the members of one of the user's teams, each with the ids of its roles.
 */
public class OwnerTeamPresenter extends MvpBasePresenter<OwnerTeamView> {
    private final Logger mLogger = Logger.getLogger(OwnerTeamPresenter.class);
    private final SysManRepository mSysManRepository;
    private final DataDictRepository mDataDictRepository;
    private final UserCompanyManager mUserCompanyManager;

    @Inject
    OwnerTeamPresenter(SysManRepository sysManRepository, DataDictRepository dataDictRepository,
                       UserCompanyManager userCompanyManager) {
        mSysManRepository = sysManRepository;
        mDataDictRepository = dataDictRepository;
        mUserCompanyManager = userCompanyManager;
    }

    Observable<SparseArray<String>> sysRoleDict() {
        return mDataDictRepository.dict(SysRoleDef.class);
    }

    /**
     * The admins are the ids the caller marks as managers of the team; the list shows every member.
     */
    void getUserOfTeam(int team, List<Integer> admins) {
        mSysManRepository.userListOfTeam(team, mUserCompanyManager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<UserRoles>>(mLogger) {
                    @Override
                    public void onNext(List<UserRoles> users) {
                        List<CompanyStructure.AdapterBean> list = new ArrayList<>();
                        // A null member list yields an empty row list, so the view still receives
                        // data and shows its content.
                        for (UserRoles user : users == null ? new ArrayList<UserRoles>() : users) {
                            StringBuilder roles = new StringBuilder();
                            for (RoleBean role : user.roles == null ? new ArrayList<RoleBean>() : user.roles) {
                                // Role ids are joined with commas and no leading separator: roles
                                // 3 and 7 give "3,7", a single role 7 gives "7", and no roles or a
                                // null list give an empty string.
                                roles.append(roles.length() == 0 ? "" : ",").append(role.id);
                            }
                            CompanyStructure.AdapterBean bean = new CompanyStructure.AdapterBean();
                            // The long user id is narrowed to int, so ids beyond the int range
                            // wrap.
                            bean.setId((int) user.id);
                            bean.setName(user.name);
                            // Every row is marked with the structure screen's user type.
                            bean.setType(CompanyStructureActivity.TYPE_USER);
                            bean.setRoles(roles.toString());
                            list.add(bean);
                        }
                        // The view may have detached while the request ran; in that case the rows
                        // are discarded.
                        if (isViewAttached()) {
                            getView().setData(list);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first; then an attached view is
                        // told, with false as the second argument.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }
}
