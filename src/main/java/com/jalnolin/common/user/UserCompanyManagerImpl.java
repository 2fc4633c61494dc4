/*
 * Tracks which company the current user is working in. The chosen company id is kept in
 * UserDataStore. switchCompany stores the id and then fetches the app scheme to set
 * AppConfig.graphVersion, and deleteCompany clears the id when the current company is deleted.
 * Both currentCompanyId, when it picks a default, and deleteCompany, when it clears the current
 * company, call notifyCompanyChanged to inform the registered listeners. Company names are looked
 * up through SysManRepository.
 */
package com.jalnolin.common.user;

import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.AppSchemeV2;
import com.jalnolin.common.model.Company;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.service.impl.sysman.DeleteCompanyArgs;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@PerUser
public class UserCompanyManagerImpl implements UserCompanyManager {

    private final MainRepository mMainRepository;
    private final SysManRepository mSysManRepository;
    private final long mUserId;
    private final Logger mLogger;
    private final UserDataStore mUserDataStore;
    private final int mAppType;
    private final AppConfig mAppConfig;

    /**
     * Keyed by the listener's runtime class, so registering a second listener of the same class
     * replaces the first. The HashMap is unsynchronized, and its iteration order is unspecified.
     */
    private final Map<Class, OnCompanyChangedListener> mListeners = new HashMap<>();

    @Inject
    UserCompanyManagerImpl(MainRepository mainRepository, @UserId long userId, AppConfig appConfig,
                           SysManRepository sysManRepository, UserDataStore userDataStore,
                           Logger logger, @AppType int appType) {
        mMainRepository = mainRepository;
        mUserId = userId;
        mSysManRepository = sysManRepository;
        mUserDataStore = userDataStore;
        mLogger = logger;
        mAppType = appType;
        mAppConfig = appConfig;
    }

    @Override
    public Observable<List<Long>> availableCompanyIds() {
        return mMainRepository.queryRoles(mUserId)
                .map(new Func1<List<UserCompanyRel>, List<Long>>() {
                    @Override
                    public List<Long> call(List<UserCompanyRel> userCompanyRels) {
                        // A null relation list becomes an immutable empty list. Otherwise each
                        // relation yields one company id, in order, and duplicates are kept.
                        List<Long> companyIds;
                        if (userCompanyRels == null) {
                            companyIds = Collections.emptyList();
                        } else {
                            companyIds = new LinkedList<Long>();
                            for (UserCompanyRel rel : userCompanyRels) {
                                companyIds.add(rel.company);
                            }
                        }
                        return companyIds;
                    }
                });
    }

    @Override
    public Observable<Long> currentCompanyId() {
        final long lastCompany = mUserDataStore.getLastCompany();
        // A stored id above zero is returned at once, without switching or notifying listeners.
        if (lastCompany > 0) {
            return Observable.just(lastCompany);
        }
        return mUserDataStore.availableCompanies().map(new Func1<List<Long>, Long>() {
            @Override
            public Long call(List<Long> ids) {
                // Picks the first available id, or 0 when the list is null or empty. For example,
                // with no stored id and available ids [7, 9], it emits 7, switches to 7 and
                // notifies listeners.
                if (ids != null && ids.size() > 0) {
                    return ids.get(0);
                }
                return 0l;
            }
        }).doOnNext(new Action1<Long>() {
            @Override
            public void call(Long company) {
                if (company > 0) {
                    // switchCompany stores the id at call time. Its Observable is subscribed here
                    // on the io scheduler, so the app scheme request updates graphVersion
                    // asynchronously.
                    switchCompany(company).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean switched) {
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mLogger.error("appScheme request failed", throwable);
                        }
                    });
                    // Runs right after the switch is subscribed on io, without waiting for the app
                    // scheme reply, so listeners may see the old graphVersion.
                    notifyCompanyChanged();
                }
            }
        });
    }

    @Override
    public Observable<String> currentCompanyName() {
        // The company lookup and the name mapping run on the io scheduler, whatever thread emitted
        // the id; a null Company yields "".
        return currentCompanyId().observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<Company>>() {
            @Override
            public Observable<Company> call(Long companyId) {
                return mSysManRepository.companyInfo(companyId);
            }
        }).map(new Func1<Company, String>() {
            @Override
            public String call(Company company) {
                return company == null ? "" : company.name;
            }
        });
    }

    @Override
    public Observable<String> companyName(long companyId) {
        // A null Company maps to an empty name instead of an error.
        return mSysManRepository.companyInfo(companyId).map(new Func1<Company, String>() {
            @Override
            public String call(Company company) {
                return company == null ? "" : company.name;
            }
        });
    }

    @Override
    public Observable<Boolean> switchCompany(final long companyId) {
        Observable<Boolean> observable;
        // An id of zero or less, or the id already stored, emits false without any request.
        if (companyId <= 0) {
            observable = Observable.just(false);
        } else if (companyId == mUserDataStore.getLastCompany()) {
            observable = Observable.just(false);
        } else {
            // If the appScheme request later fails, this id stays stored while the Observable
            // emits the error.
            mUserDataStore.setLastCompany(companyId);
            observable = mMainRepository.appScheme(companyId, mUserId, mAppType).flatMap(new Func1<AppSchemeV2, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(AppSchemeV2 appSchemeV2) {
                    // Emits true only after graphVersion is copied from the fetched scheme.
                    mAppConfig.graphVersion = appSchemeV2.getGraphVersion();
                    return Observable.just(true);
                }
            });
        }
        return observable;
    }

    @Override
    public Observable<Boolean> deleteCompany(final long companyId) {
        DeleteCompanyArgs args = new DeleteCompanyArgs();
        args.apptype = mAppType;
        args.company = companyId;
        // The delete runs on a new thread and its result is delivered on the Android main thread,
        // where the follow-up steps run.
        return mSysManRepository.del_company(args)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // On success it refreshes the user-company relations. If the deleted
                        // company was current, it also resets the stored id to 0, so the next
                        // currentCompanyId picks a default again.
                        if (aBoolean) {
                            mMainRepository.refreshUserCompanyRelations();
                            if (companyId == mUserDataStore.getLastCompany()) {
                                mUserDataStore.setLastCompany(0);
                                UserCompanyManagerImpl.this.notifyCompanyChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void registerOnCompanyChangedListener(OnCompanyChangedListener listener) {
        // A null listener fails here with a NullPointerException from getClass.
        Class clazz = listener.getClass();
        mListeners.put(clazz, listener);
        mLogger.debug(String.format(Locale.US, "registerOnCompanyChangedListener(%s), %d", clazz.getName(), mListeners.size()));
    }

    @Override
    public void unregisterOnCompanyChangedListener(OnCompanyChangedListener listener) {
        // Removes by class, so any registered listener of the same class is dropped, even if it is
        // a different instance.
        Class clazz = listener.getClass();
        if (mListeners.containsKey(clazz)) {
            mListeners.remove(clazz);
        }
    }

    @Override
    public void notifyCompanyChanged() {
        // Iterates the live entry set, so a listener that registers or unregisters inside
        // onCompanyChanged can cause a ConcurrentModificationException.
        Set<Map.Entry<Class, OnCompanyChangedListener>> entrySet = mListeners.entrySet();
        for (Map.Entry<Class, OnCompanyChangedListener> entry : entrySet) {
            OnCompanyChangedListener listener = entry.getValue();
            if (listener != null) {
                listener.onCompanyChanged();
            }
        }
    }
}
