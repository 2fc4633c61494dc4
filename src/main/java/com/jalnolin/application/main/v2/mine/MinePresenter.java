/*
 * Feeds a MineView with the signed-in user's profile fields, the current company's name, logo,
 * service phone and role text, and the user's company and team structure, delivering results on
 * the main thread. Most loads start from UserCompanyManager's current company id stream and then
 * call a repository, so each result follows the current company. The structure load has two
 * stages: loadData rebuilds companyList from the user's role relations, then getChildrenOfCompany
 * fills each entry's teams before the list is handed to the view. Company-change callbacks run
 * from injection until detachView, and a separate RxBus subscription between subscribe and
 * unsubscribe refreshes the settings badge.
 */
package com.jalnolin.application.main.v2.mine;

import android.content.Context;
import android.widget.ImageView;

import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.scopes.PerFragment;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.event.UpdateNewVersion;
import com.jalnolin.common.model.Company;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.model.StructureExBean;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.utils.CompanyLogoUtil;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.StringUtils;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

@PerFragment
public class MinePresenter extends MvpBasePresenter<MineView> implements OnCompanyChangedListener {
    private final Logger mLogger = Logger.getLogger(getClass());
    private final QiniuService mQiniuService;
    private final UserDataStore mUserDataStore;
    private final MainRepository mMainRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final UserManager mUserManager;
    /**
     * Also read in loadData to set canManager on each company entry.
     */
    public final PermissionsController mPermissionsController;
    /**
     * Used as the user key for role relations, team membership and role lookups.
     */
    private long mUserId;
    private final SysManRepository mSysManRepository;
    private final int mAppType;
    private final AuthRepository mAuthRepository;
    private final RxBus mRxBus;
    private final BadgeNumberManager mBadgeNumberManager;
    /**
     * Written asynchronously by getCurrCompanyId; it keeps its initial 0 until that stream first
     * emits, and may lag a company change.
     */
    public long mCompanyId;
    /**
     * Owner from the most recent company structure processed, handed to the view with companyList;
     * with several companies the last one combined wins.
     */
    private long mOwner;
    private final static int TYPE_COMPANY = 1;
    /**
     * Type tag put on each team entry built in getChildrenOfCompany.
     */
    private final static int TYPE_TEAM = 2;
    static final int TYPE_USER = 3;
    /**
     * One StructureExBean per role relation whose company matches the current id, sorted, with
     * child filled in by getChildrenOfCompany.
     */
    private List<StructureExBean> companyList = new ArrayList<>();
    /**
     * Starts true so the first start() loads; cleared once a load's data arrives and set again
     * only by invalidate().
     */
    private boolean mCacheIsDirty = true;
    /**
     * Base resource URL used to build the company logo URI and returned by getStaticUrl.
     */
    private final String mResUri;
    /**
     * Held only so unsubscribe() can end the RxBus badge subscription.
     */
    private Subscription mSettingSubscrition;

    /**
     * Only stores dependencies; the company-change listener is registered afterwards by
     * setupListener during member injection.
     */
    @Inject
    MinePresenter(QiniuService service, UserDataStore userDataStore, MainRepository mainRepository,
                  PermissionsController permissionsController, UserManager userManager,
                  UserCompanyManager userCompanyManager,
                  @UserId long userId, @AppType int appType, SysManRepository sysManRepository,
                  AuthRepository authRepository,
                  RxBus rxBus,
                  @ServerUrl("res") String resUri,
                  BadgeNumberManager badgeNumberManager) {
        mQiniuService = service;
        mUserDataStore = userDataStore;
        mMainRepository = mainRepository;
        mUserCompanyManager = userCompanyManager;
        mUserManager = userManager;
        mPermissionsController = permissionsController;
        mUserId = userId;
        mSysManRepository = sysManRepository;
        mAppType = appType;
        mAuthRepository = authRepository;
        mRxBus = rxBus;
        mBadgeNumberManager = badgeNumberManager;
        mResUri = resUri;
    }

    /**
     * Method injection runs right after construction, so onCompanyChanged can arrive before any
     * view attaches; every callback checks for an attached view.
     */
    @Inject
    void setupListener() {
        mUserCompanyManager.registerOnCompanyChangedListener(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unregisters regardless of retainInstance, so company changes are not delivered after any
        // detach.
        mUserCompanyManager.unregisterOnCompanyChangedListener(this);
    }

    /**
     * The company name, company id and service phone requests run asynchronously and may finish in
     * any order, while the profile fields are set immediately from the stored user.
     */
    public void start() {
        updateCompanyName();
        getCurrCompanyId();
        SysUser mMe = mUserDataStore.getUser();
        // With no stored user the profile fields are left as they are.
        if (mMe != null) {
            if (getView() != null && isViewAttached()) {
                getView().setNickName(mMe.name);
                getView().setAvatarImageByKey(mMe.imgurl);
                getView().setUserPhone(mMe.phone);
            }
        }
        // A load whose data has already arrived cleared the flag; updateCompanyName still calls
        // loadData on its own once the company info arrives.
        if (mCacheIsDirty) {
            loadData();
        }
        loadCompanyServiceTel();
    }

    /**
     * load company service telephone number
     */
    private void loadCompanyServiceTel() {
        // Fetches the phone on an IO thread for the current company and shows it only if a view is
        // still attached when it arrives.
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<String>>() {
                    @Override
                    public Observable<String> call(Long aLong) {
                        return mSysManRepository.getCompanyServiceTel(aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String serviceTel) {
                        if (getView() != null && isViewAttached()) {
                            getView().showServiceTel(serviceTel);
                        }
                    }
                });
    }

    /**
     * get upper level's company service telephone number
     */
    public String getCompanyTel(long targetPid, List<Company> companies) {
        // Walks up the parent chain: finds the company with id targetPid, returns its service_tel
        // if non-empty, otherwise recurses with that company's pid. Example: A (id 5, pid 2, no
        // tel) and B (id 2, pid -1, tel "123"); getCompanyTel(5, ...) finds A, recurses with 2,
        // finds B and returns "123". A pid of -1 ends the walk with "", and an id missing from the
        // list also recurses with -1.
        if (targetPid != -1) {
            long pid = -1;
            for (Company company : companies) {
                if (company.id == targetPid) {
                    pid = company.pid;
                    if (!StringUtils.isEmpty(company.service_tel)) {
                        return company.service_tel;
                    }
                    break;
                }
            }
            return getCompanyTel(pid, companies);
        }
        return "";
    }

    public void loadImageInto(Context context, String imageKey, ImageView imageView) {
        mQiniuService.loadImage(imageKey, imageView);
    }


    /**
     * load current company info and its teams info
     */
    public void loadData() {
        // zip pairs one company id with one list of relations, so the list is rebuilt only after
        // both sources have emitted, once per pair.
        Observable<Long> o = mUserCompanyManager.currentCompanyId().observeOn(AndroidSchedulers.mainThread());
        Observable<List<UserCompanyRel>> o1 = mMainRepository.queryRoles(mUserId).observeOn(AndroidSchedulers.mainThread());
        Observable.zip(o, o1, new Func2<Long, List<UserCompanyRel>, Boolean>() {
            @Override
            public Boolean call(Long aLong, List<UserCompanyRel> userCompanyRels) {
                // Cleared as soon as the data arrives, so a start() after this point does not load
                // again.
                mCacheIsDirty = false;
                // The list is rebuilt in place on the main thread (both sources are observed there),
                // so two loads running at once (start() with a dirty cache loads twice) cannot
                // interleave. It is the same list later handed to the view.
                companyList.clear();
                for (int i = 0; i < userCompanyRels.size(); i++) {
                    // Keeps only relations for the current company; several relations for it yield
                    // several entries.
                    if (userCompanyRels.get(i).company == aLong) {
                        UserCompanyRel userCompany = userCompanyRels.get(i);
                        StructureExBean structureExBean = new StructureExBean();
                        structureExBean.company = userCompany.company;
                        structureExBean.isadmin = userCompany.isadmin;
                        structureExBean.isowner = userCompany.isowner;
                        structureExBean.name = userCompany.companyname;
                        structureExBean.canManager = mPermissionsController.isSysManager(userCompany.permissions);
                        companyList.add(structureExBean);
                    }

                }
                // Sorts by StructureExBean's natural ordering, which Collections.sort requires it
                // to define.
                Collections.sort(companyList);
                return true;
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Teams are fetched only after the list is built, because
                        // getChildrenOfCompany iterates companyList.
                        getChildrenOfCompany();
                    }
                });
    }

    /**
     * Only marks the cache; the next start() performs the reload.
     */
    void invalidate() {
        mCacheIsDirty = true;
    }

    private void getChildrenOfCompany() {
        // Seed value for an AND over one result per company; with an empty companyList it stays
        // true and the view receives the empty list.
        Observable<Boolean> observable = Observable.just(true);
        // Direction does not change the combined result, which is an AND over all companies.
        for (int i = companyList.size() - 1; i >= 0; i--) {
            final StructureExBean b = companyList.get(i);
            long id = companyList.get(i).company;
            // Per company: the full structure for this app type, and the teams this user belongs
            // to.
            Observable<CompanyStructure> o = mSysManRepository.children_of_company(id, mAppType);
            Observable<List<Team>> o1 = mSysManRepository.teamListOfUser(id, mUserId);
            Observable<Boolean> o2 = o.zipWith(o1, new Func2<CompanyStructure, List<Team>, Boolean>() {
                @Override
                public Boolean call(CompanyStructure companyStructure, List<Team> teams) {
                    // A null structure yields false, which makes the combined result false and
                    // blocks the view update for the whole list.
                    if (companyStructure == null) {
                        return false;
                    }
                    mOwner = companyStructure.getOwner();
                    List<CompanyStructure.AdapterBean> list = new ArrayList<>();
                    // Keeps structure teams the user is also on, in the structure's order.
                    // Example: structure teams 1, 2, 3 and user teams 3, 1 give entries for 1 then
                    // 3; a team listed twice for the user is added twice.
                    for (int i = 0; i < companyStructure.getTeams().size(); i++) {
                        long teamId = companyStructure.getTeams().get(i).getId();
                        for (int j = 0; j < teams.size(); j++) {
                            if (teamId == teams.get(j).id) {
                                CompanyStructure.AdapterBean bean = new CompanyStructure.AdapterBean();
                                bean.setId(companyStructure.getTeams().get(i).getId());
                                bean.setName(companyStructure.getTeams().get(i).getName());
                                bean.setType(TYPE_TEAM);
                                bean.setOwner(companyStructure.getOwner());
                                list.add(bean);
                            }
                        }
                    }
                    // b is captured per iteration, so each company's zip writes its own entry's
                    // children.
                    b.child = list;
                    return true;
                }
            });
            // Chaining zips makes the final observable emit only after every company's structure
            // and team list have both emitted.
            observable = observable.zipWith(o2, new Func2<Boolean, Boolean, Boolean>() {
                @Override
                public Boolean call(Boolean aBoolean, Boolean aBoolean2) {
                    return aBoolean && aBoolean2;
                }
            });
        }
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Passes the list only when every company succeeded, together with the
                        // owner from the last structure processed.
                        if (aBoolean && isViewAttached() && getView() != null){
                            getView().setCompanyStructureData(companyList ,mOwner);
                        }
                    }
                });


    }

    /**
     * Caches the current id in the public mCompanyId; start() does not wait for it.
     */
    private void getCurrCompanyId() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long aLong) {
                        mCompanyId = aLong;
                    }
                });
    }

    /**
     * Refreshes title, logo and phone; the structure reloads through updateCompanyName calling
     * loadData, while the role text is not refreshed here.
     */
    @Override
    public void onCompanyChanged() {
        updateCompanyName();
        loadCompanyServiceTel();
    }

    /**
     * update current company name
     */
    private void updateCompanyName() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(Long company) {
                        return mSysManRepository.companyInfo(company);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Company>(mLogger) {
                    @Override
                    public void onNext(Company company) {
                        if (getView() != null && isViewAttached()) {
                            getView().setTitle(company.name);
                            // The logo URI is built from the resource base URL and the company's
                            // logo value.
                            getView().setCompanyLogo(CompanyLogoUtil.getLoginUri(mResUri ,company.logo));
                            // Reloads whenever company info arrives with a view attached,
                            // regardless of mCacheIsDirty, so a company change rebuilds
                            // companyList.
                            loadData();
                        }
                    }
                });
    }

    /**
     * get roles of user
     */
    public void getRoles() {
        // Nothing is requested without an attached view; the result is checked again on arrival
        // because the view can detach meanwhile.
        if (getView() != null && isViewAttached()) {
            mUserCompanyManager.currentCompanyId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Long, Observable<List<RoleBean>>>() {
                        @Override
                        public Observable<List<RoleBean>> call(Long company) {
                            return mAuthRepository.roleOfUser(mAppType, mUserId, company);
                        }
                    })
                    .flatMap(new Func1<List<RoleBean>, Observable<String>>() {
                        @Override
                        public Observable<String> call(List<RoleBean> roleBeen) {
                            // Joins role names with commas by prefixing each with "," and dropping
                            // the first character. Example: Admin, Staff gives ",Admin,Staff",
                            // then "Admin,Staff"; a null or empty list gives "".
                            StringBuffer roleStr = new StringBuffer();
                            if (roleBeen != null && roleBeen.size() > 0) {
                                for (RoleBean item : roleBeen) {
                                    roleStr.append(",").append(item.name);
                                }
                            }
                            if (roleStr.length() > 0) {
                                return Observable.just(roleStr.toString().substring(1));
                            }
                            return Observable.just(roleStr.toString());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<String>(mLogger) {
                        @Override
                        public void onNext(String roleStr) {
                            if (getView() != null && isViewAttached()) {
                                getView().showRoles(roleStr);
                            }
                        }
                    });
        }
    }

    /**
     * Pair with unsubscribe(); a second call overwrites the stored subscription, leaving only the
     * latest one reachable for unsubscribe.
     */
    public void subscribe() {
        mSettingSubscrition = mRxBus
                .toObservable(UpdateNewVersion.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<UpdateNewVersion>(mLogger) {
                    @Override
                    public void onNext(UpdateNewVersion updateNewVersion) {
                        if (getView() != null && isViewAttached()) {
                            // On each UpdateNewVersion event, rereads the badge count for the same
                            // type getNewVersion uses and passes whether it is above zero.
                            mBadgeNumberManager.getBadgeNumberByType(262145)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                                        @Override
                                        public void onNext(Integer integer) {
                                            if (getView() != null && isViewAttached()) {
                                                getView().hideSettingBadge(integer > 0);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    public void unsubscribe() {
        // Does nothing if subscribe() was never called or the subscription has already ended.
        if (mSettingSubscrition != null && !mSettingSubscrition.isUnsubscribed()) {
            mSettingSubscrition.unsubscribe();
        }
    }

    /**
     * One-off read of the settings badge count; a null count is treated like zero.
     */
    public void getNewVersion() {
        mBadgeNumberManager.getBadgeNumberByType(262145)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                    @Override
                    public void onNext(Integer integer) {
                        if (getView() != null && isViewAttached()) {
                            getView().hideSettingBadge(integer != null && integer > 0);
                        }
                    }
                });
    }

    /**
     * Same base URL used for the company logo URI.
     */
    public String getStaticUrl() {
        return mResUri;
    }
}
