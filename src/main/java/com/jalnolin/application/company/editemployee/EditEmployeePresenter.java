/*
 * Drives the employee edit screen. start loads the employee and their schemes, and the view then
 * calls back to save a new name and phone, upload a cropped avatar, check whether removal is
 * allowed, and remove the employee. Every repository call runs on the io scheduler and reports on
 * the Android main thread. The loaded SysUser is held in mEmployee and shared by the save and
 * avatar paths, so start must have delivered it first; until then both paths only show a message.
 * The employee is picked by the static id on EditEmployeeActivity, not by a constructor argument.
 */
package com.jalnolin.application.company.editemployee;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.model.SysRoleDef;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.impl.sysman.DeleteMemberFromTeamArgs;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one employee of a company or team, saves the name, phone and avatar, and removes the
 * employee from the company or the team. The station id is the id of that company or team.
 */
public class EditEmployeePresenter implements EditEmployeeContract.Presenter {
    private final Logger mLogger = Logger.getLogger(EditEmployeePresenter.class);
    private final QiniuService mQiniuService;
    private final EditEmployeeContract.View mView;
    private final long mStructureId;
    private final UserDataStore mUserDataStore;
    private final FragmentManager mFragmentManager;
    private final DataDictRepository mDataDictRepository;
    private final PermissionsController mPermissionsController;
    private final SysManRepository mSysManRepository;
    private final long mUserId;
    private final UserCompanyManager mUserCompanyManager;
    /**
     * Null until the load in start returns a user; updateEmployee and handleCropResult check it
     * and then edit this same object in place before saving.
     */
    private SysUser mEmployee;

    @Inject
    EditEmployeePresenter(QiniuService qiniuService, EditEmployeeContract.View view, @StationId long stationId,
                          UserDataStore userDataStore, FragmentManager fragmentManager,
                          DataDictRepository dataDictRepository, StationsRepository stationsRepository,
                          PermissionsController permissionsController, SysManRepository sysManRepository,
                          @AppType int appType, @UserId long userId, UserCompanyManager userCompanyManager) {
        mQiniuService = qiniuService;
        mView = view;
        mStructureId = stationId;
        mUserDataStore = userDataStore;
        mFragmentManager = fragmentManager;
        mDataDictRepository = dataDictRepository;
        mPermissionsController = permissionsController;
        mSysManRepository = sysManRepository;
        mUserId = userId;
        mUserCompanyManager = userCompanyManager;
        // Runs last, after every field is set, so the view may call straight back into the
        // presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The two requests run independently, so the schemes may reach the view before or after
        // the employee fields.
        mSysManRepository.employInfo(EditEmployeeActivity.ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SysUser>(mLogger) {
                    @Override
                    public void onNext(SysUser user) {
                        // A null user leaves mEmployee null, so later saves and avatar uploads
                        // stop at their null checks.
                        if (user == null) {
                            return;
                        }
                        mEmployee = user;
                        mView.setNickName(user.name);
                        mView.setPhone(user.phone);
                        // Only the name passed along with the image key is defaulted to an empty
                        // string; setNickName above gets the raw value.
                        mView.setEmployeeImageKey(user.imgurl, user.name == null ? "" : user.name);
                    }
                });
        mSysManRepository.userSchemes(EditEmployeeActivity.COMPANY, EditEmployeeActivity.ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<AppScheme>>(mLogger) {
                    @Override
                    public void onNext(List<AppScheme> appSchemes) {
                        mView.setUserSchemes(appSchemes);
                    }
                });
    }

    @Override
    public QiniuService qiniuService() {
        return mQiniuService;
    }

    @Override
    public Observable<SparseArray<String>> sysRoleDict() {
        // Returns the role dictionary as an Observable of int-keyed labels, without choosing
        // threads; the caller subscribes as it needs.
        return mDataDictRepository.dict(SysRoleDef.class);
    }

    @Override
    public void canDelMemberFromCompany(long company) {
        // Asks the permissions controller about the given company id and hands the answer to
        // showDelete.
        showDelete(mPermissionsController.canDelMemberFromCompany(company));
    }

    @Override
    public void canDelMemberFromTeam(long company) {
        showDelete(mPermissionsController.canDelMemberFromTeam(mStructureId));
    }

    private void showDelete(Observable<Boolean> can) {
        can.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A null answer counts as false, so the delete control stays hidden unless
                        // the check says yes.
                        mView.showDelete(aBoolean != null && aBoolean);
                    }
                });
    }

    @Override
    public void updateEmployee(String name, String phone) {
        if (mEmployee == null) {
            mView.toast();
            return;
        }
        // The new values are written onto the held object before the request, so a failed save
        // leaves them changed in memory and any later save sends them again.
        mEmployee.name = name;
        mEmployee.phone = phone;
        save();
    }

    private void save() {
        mSysManRepository.updateUser(mEmployee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            // When the edited employee is the signed-in user, the local user store
                            // is updated as well so its stored copy carries the new values.
                            if (mEmployee.id == mUserId) {
                                mUserDataStore.updateUser(mEmployee);
                            }
                            // Success closes the screen; this also ends the avatar flow, since it
                            // saves through this method.
                            mView.finish();
                        } else {
                            mView.toast();
                        }
                    }
                });
    }

    @Override
    public void Delete() {
        Observable<Boolean> delete;
        // A structure type of 1 removes the employee from the company; any other value removes
        // them from the team whose id is the station id, sent as a one-element list. Example: type
        // 2, station 15, employee 42 sends a single body with team 15 and user 42.
        if (EditEmployeeActivity.STRUCTURE_TYPE == 1) {
            delete = mSysManRepository.delUserFromCompany(EditEmployeeActivity.COMPANY, EditEmployeeActivity.ID);
        } else {
            DeleteMemberFromTeamArgs.Body body = new DeleteMemberFromTeamArgs.Body();
            body.setTeam(mStructureId);
            body.setUser(EditEmployeeActivity.ID);
            delete = mSysManRepository.delUserFromTeam(Collections.singletonList(body));
        }
        delete.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A null result counts as failure.
                        mView.setToastResult(aBoolean != null && aBoolean);
                    }
                });
    }

    @Override
    public int getEmployeId() {
        // Read from the activity's static field, so it reflects whatever value was last set there.
        return EditEmployeeActivity.ID;
    }

    @Override
    public long getUserId() {
        return mUserId;
    }

    /**
     * Uploads the cropped avatar and saves its key as the employee's image.
     */
    @Override
    public void handleCropResult(Intent data) {
        Uri uri = UCrop.getOutput(data);
        // No cropped file in the result, or no loaded employee, stops the flow before any upload
        // starts.
        if (uri == null || mEmployee == null) {
            mView.showSnackbar(R.string.toast_cannot_retrieve_cropped_image);
            return;
        }
        // The handler receives the storage key of the uploaded file; it replaces the image key,
        // refreshes the avatar and saves the whole employee, name and phone included.
        mQiniuService.upload(new File(uri.getPath()), mFragmentManager, new QiniuService.CompleteHandler() {
            @Override
            public void onComplete(File file, String key) {
                mEmployee.imgurl = key;
                mView.setEmployeeImageKey(key, mEmployee.name);
                save();
            }
        });
    }
}
