/*
 * Loads the lists shown by the user picker fragments and pushes them into the attached
 * UserPickerView. Each load checks that a view is attached, shows the loading state and runs an
 * RxJava chain off the main thread. Back on the main thread it calls showContent then setData, or
 * showError with a fixed message on failure. The company-wide and USERS loads first get the
 * current company id from UserCompanyManager and then request users with it. The team and
 * child-object loads call their repository directly and map the results to SysUser. Callbacks
 * check the view again, because it may detach while a request runs.
 */
package com.jalnolin.application.defect.SysUserPicker;

import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.sysman.models.UserRoles;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserPickerPresenter extends MvpBasePresenter<UserPickerView> implements MvpPresenter<UserPickerView> {
    /**
     * Given to every SimpleSubscriber; each onError override calls super first, before updating
     * the view.
     */
    private final Logger mLogger = Logger.getLogger(UserPickerPresenter.class);
    private final SysManRepository mSysManRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final DataSetRepository mDataSetRepository;

    /**
     * Created by injection; the fragments get it through
     * UserPickerComponent.providesUserPickerPresenter.
     */
    @Inject
    UserPickerPresenter(SysManRepository sysManRepository, DataSetRepository mDataSetRepository, UserCompanyManager userCompanyManager) {
        mSysManRepository = sysManRepository;
        mUserCompanyManager = userCompanyManager;
        this.mDataSetRepository = mDataSetRepository;
    }


    protected void loadData(final boolean pullToRefresh) {
        // With no attached view, the method returns before showing anything or starting a request.
        if (getView() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Mosby's LCE views use this flag to tell a pull-to-refresh apart from a first load.
        getView().showLoading(pullToRefresh);
        // Two steps: the company id first, then the users of that company; the inner request
        // starts only from onNext, so if no id is emitted no user request is made.
        mUserCompanyManager.currentCompanyId().
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SimpleSubscriber<Long>(mLogger) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (getView() != null && isViewAttached()) {
                                    getView().showError(new Exception("数据获取失败"), pullToRefresh);
                                }
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Subscribed inside onNext, so one user request runs for each
                                // company id emitted.
                                mSysManRepository.user_list_of_company(aLong)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())

                                        .subscribe(
                                                new SimpleSubscriber<List<SysUser>>(mLogger) {
                                                    @Override
                                                    public void onNext(List<SysUser> companyMembers) {
                                                        // The view can be gone by the time the response
                                                        // arrives, so the checks from the start are repeated
                                                        // here.
                                                        if (getView() == null) {
                                                            return;
                                                        }
                                                        if (!isViewAttached()) {
                                                            return;
                                                        }
                                                        // showContent comes before setData; the multiple
                                                        // fragment's setData can then switch to the error
                                                        // state for an empty list.
                                                        getView().showContent();
                                                        getView().setData(companyMembers);

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        if (getView() != null && isViewAttached()) {
                                                            getView().showError(new Exception("数据获取失败"), pullToRefresh);
                                                        }
                                                    }
                                                }
                                        );
                            }
                        }

                );
    }

    /**
     * Same two-step flow as loadData, but the users string goes to userListByUsersTeams and the
     * view always receives pullToRefresh false.
     */
    void loadUserListOfUserTeams(final String  users) {
        if (getView() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading(false);
        mUserCompanyManager.currentCompanyId().
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SimpleSubscriber<Long>(mLogger) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (getView() != null && isViewAttached()) {
                                    getView().showError(new Exception("数据获取失败"), false);
                                }
                            }

                            @Override
                            public void onNext(Long aLong) {
                                mSysManRepository.userListByUsersTeams(aLong, users)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())

                                        .subscribe(
                                                new SimpleSubscriber<List<SysUser>>(mLogger) {
                                                    @Override
                                                    public void onNext(List<SysUser> list) {
                                                        if (getView() == null) {
                                                            return;
                                                        }
                                                        if (!isViewAttached()) {
                                                            return;
                                                        }
                                                        getView().showContent();
                                                        getView().setData(list);

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        if (getView() != null && isViewAttached()) {
                                                            getView().showError(new Exception("数据获取失败"), false);
                                                        }
                                                    }
                                                }
                                        );
                            }
                        }

                );
    }
      /**
       * One step: the company manager itself, not an id, is passed to the repository together with
       * the team id.
       */
      void loadUserListOfTeam(final long  team) {
          if (getView() == null) {
              return;
          }
          if (!isViewAttached()) {
              return;
          }
          getView().showLoading(false);
          mSysManRepository.userListOfTeam(team, mUserCompanyManager)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.io())
                .map(new Func1<List<UserRoles>, List<SysUser>>() {
                    @Override
                    public List<SysUser> call(List<UserRoles> userRoles) {
                        List<SysUser> users =new ArrayList<>();
                        for (UserRoles userRole : userRoles) {
                            users.add(userRole);
                        }
                        return users;
                    }
                })
                  .observeOn(AndroidSchedulers.mainThread())

                  .subscribe(
                          new SimpleSubscriber<List<SysUser>>(mLogger) {
                              @Override
                              public void onNext(List<SysUser> list) {
                                  if (getView() == null) {
                                      return;
                                  }
                                  if (!isViewAttached()) {
                                      return;
                                      }
                                  getView().showContent();
                                  getView().setData(list);

                              }

                              @Override
                              public void onError(Throwable e) {
                                  super.onError(e);
                                  if (getView() != null && isViewAttached()) {
                                      getView().showError(new Exception("数据获取失败"), false);
                                  }
                              }
                          }
                  );

              }
    /**
     * Loads the child objects of the given parent object and converts them to SysUser, so the same
     * list view can show them; pullToRefresh is accepted, but showLoading and showError always
     * receive false.
     */
    public void loadSubObj(boolean pullToRefresh, int  parentObjTypeId,int parentObjId,int subObjTypeId) {
        if (getView() == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading(false);
        mDataSetRepository.child_objects(parentObjTypeId,parentObjId,subObjTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<List<DialogItem>, List<SysUser>>() {
                    @Override
                    public List<SysUser> call(List<DialogItem> dialogItems) {
                        // Sized to the input. Each DialogItem becomes a new SysUser with only id
                        // and name set; for example, items with ids 7, 8 and 9 give three users
                        // with those ids.
                        List<SysUser> list =new ArrayList<>(dialogItems.size());
                        for (DialogItem dialogItem : dialogItems) {
                            SysUser sysUser=new SysUser();
                            sysUser.id=dialogItem.id;
                            sysUser.name=dialogItem.name;
                            list.add(sysUser);
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                        new SimpleSubscriber<List<SysUser>>(mLogger) {
                            @Override
                            public void onNext(List<SysUser> list) {
                                if (getView() == null) {
                                    return;
                                }
                                if (!isViewAttached()) {
                                    return;
                                }
                                getView().showContent();
                                getView().setData(list);

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (getView() != null && isViewAttached()) {
                                    getView().showError(new Exception("数据获取失败"), false);
                                }
                            }
                        }
                );

    }
}
