/*
 * Keeps the signed-in user in memory and stores it in one Android account of type "com.jalnolin",
 * with some values also in SharedPreferences. getUser rebuilds the in-memory UserContext from that
 * account when needed. createUser and updateUser write the user's fields as account user data, and
 * clearUser removes the account and announces it on the bus. The chosen company is cached in
 * currCompany and saved both as account data and as a preference; setUserContext and
 * getLastCompany check it against the user's companies. The two-argument setUserContext then
 * fetches the app scheme for that company and copies its graph version into AppConfig.
 */
package com.jalnolin.common.user;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.event.AccountRemovedEvent;
import com.jalnolin.common.model.AppSchemeV2;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserDataStoreImpl2 implements UserDataStore {
    /**
     * Logs under the interface class, not this implementation.
     */
    private static final Logger LOGGER = Logger.getLogger(UserDataStore.class);
    private final AccountManager mAccountManager;
    private final SharedPreferences mPreferences;
    private final RxBus mRxBus;
    /**
     * Null until a context is set or getUser loads one from the account; clearUser sets it back to
     * null.
     */
    private UserContext userContext;
    private final AppConfig appConfig;
    /**
     * Passed unchanged to MainRepository.appScheme.
     */
    private final int apptype;


    /**
     * A value of 0 or less means no company is cached, so getLastCompany reads the stored value
     * again.
     */
    private long currCompany = 0;


    public UserDataStoreImpl2(int apptype,AppConfig appConfig,AccountManager accountManager, RxBus rxBus, SharedPreferences preferences) {
        mAccountManager = accountManager;
        mPreferences = preferences;
        mRxBus = rxBus;
        this.appConfig=appConfig;
        this.apptype = apptype;
    }

    @Override
    public void setUserContext(UserContext userContext) {
        // A null context is ignored; nothing is stored.
        if (userContext != null) {
            if (this.userContext == null) {
                // The first context is adopted as is; later calls keep the same object and only
                // replace its companies and ids, so objects already returned by getUser stay
                // current.
                this.userContext = userContext;
            } else {
                setUserContext(userContext.companies);
            }
            this.userContext.clientid = userContext.clientid;
            this.userContext.serverid = userContext.serverid;

            SharedPreferences.Editor editor = mPreferences.edit();
            // Keys use the incoming context's id, e.g. id 42 gives "ws_client_id_42", which
            // getUser reads back with a default of 0.
            editor.putLong("ws_client_id_" + userContext.id, userContext.clientid);
            editor.putLong("ws_server_id_" + userContext.id, userContext.serverid);
            editor.apply();
        }
    }

    @Override
    public void setUserContext(UserContext userContext, MainRepository mMainRepository) {
        // Runs first so that getLastCompany checks the cached company against the new companies
        // list.
        setUserContext(userContext);
        final long lastCompany = getLastCompany();
        Observable
                .just(Long.valueOf(lastCompany))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long aLong) {
                        // A positive stored company wins; otherwise the first available company id
                        // is used, e.g. stored 0 and companies [7, 9] give 7.
                        return aLong > 0 ? Observable.just(aLong) : availableCompanies().map(new Func1<List<Long>, Long>() {
                            @Override
                            public Long call(List<Long> ids) {
                                if (ids != null && ids.size() > 0) {
                                    return ids.get(0);
                                }
                                // With no companies, 0 is still passed on to appScheme.
                                return 0l;
                            }
                        });
                    }
                }).flatMap(new Func1<Long, Observable<AppSchemeV2>>() {
            @Override
            public Observable<AppSchemeV2> call(Long o) {
                // Reads userContext when the chain runs on the io scheduler, not when the chain is
                // built.
                return mMainRepository.appScheme(o, userContext.id,apptype);
            }
        })
                .subscribe(new SimpleSubscriber<AppSchemeV2>(getClass()) {

                    @Override
                    public void onNext(AppSchemeV2 mAppSchemeV2) {
                        // Only the graph version of the fetched scheme is kept; errors go to
                        // SimpleSubscriber.
                        appConfig.graphVersion=mAppSchemeV2.getGraphVersion();
                    }
                });
    }

    @Override
    public void setUserContext(List<UserCompanyRel> companies) {
        // Without a current context the list is dropped.
        if (userContext != null) {
            if (userContext.companies == null) {
                userContext.companies = new ArrayList<>();
            } else {
                // The existing list is cleared and refilled in place, so holders of that list see
                // the new contents.
                userContext.companies.clear();
            }
            if (companies != null && !companies.isEmpty()) {
                userContext.companies.addAll(companies);
            }
            // Drops the cached company if the new list no longer contains it, e.g. currCompany 5
            // with companies [3, 4] becomes 0.
            if (currCompany > 0) {
                boolean needReset = true;
                long companyId = currCompany;
                for (UserCompanyRel company : userContext.companies) {
                    if (company.company == companyId) {
                        needReset = false;
                        break;
                    }
                }
                if (needReset) {
                    currCompany = 0L;
                }
            }
        }
    }

    @Override
    public void createUser(SysUser user) {
        // A new user starts with no cached company.
        currCompany = 0;
        String name = user.phone;
        boolean exist = false;
        Account accounts[] = mAccountManager.getAccountsByType(
                "com.jalnolin");
        if (accounts.length > 0) {
            for (Account account : accounts) {
                // Accounts are matched by phone; if one already exists, none of its data or
                // password is changed.
                if (account.name.equals(name)) {
                    exist = true;
                    break;
                }
            }
        }
        if (!exist) {
            Account account = new Account(name, "com.jalnolin");
            mAccountManager.addAccountExplicitly(account, user.pwd, null);
            // These user-data keys are the ones getUser and updateUser read and write.
            mAccountManager.setUserData(account,
                    "member_account", user.account);
            mAccountManager.setUserData(account,
                    "member_name", user.name);
            mAccountManager.setUserData(account,
                    "member_id", String.valueOf(user.id));
            mAccountManager.setUserData(account, "member_img_url",
                    user.imgurl);
            mAccountManager.setUserData(account,
                    "member_cover_img_url", user.coverimgurl);
            mAccountManager.setUserData(account, "third_name",user.thirdAccount);
        }
    }

    @Override
    public void clearUser() {
        // In-memory state is cleared at once; the account removal below finishes asynchronously.
        currCompany = 0;
        userContext = null;
        Account[] accounts = mAccountManager
                .getAccountsByType("com.jalnolin");
        if (accounts.length != 0) {
            // Only the first account of the type is removed.
            Account currentAccount = accounts[0];
            if (currentAccount != null) {
                // From API 22 the Bundle-based removeAccount overload is used; older versions use
                // the Boolean one. Both post AccountRemovedEvent once the future is done.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    mAccountManager.removeAccount(currentAccount, null, new AccountManagerCallback<Bundle>() {
                        @Override
                        public void run(AccountManagerFuture<Bundle> future) {
                            if (future.isDone()) {
                                mRxBus.post(new AccountRemovedEvent());
                            }
                        }
                    }, null);
                } else {
                    mAccountManager.removeAccount(currentAccount, new AccountManagerCallback<Boolean>() {
                        @Override
                        public void run(AccountManagerFuture<Boolean> future) {
                            if (future.isDone()) {
                                mRxBus.post(new AccountRemovedEvent());
                            }
                        }
                    }, null);
                }
            }
        }
    }

    @Override
    public SysUser getUser() {
        // Returns the cached context even if the account has since changed.
        if (userContext != null) {
            return userContext;
        }
        try {
            Account accounts[] = mAccountManager.getAccountsByType(
                    "com.jalnolin");
            // A context is built only when exactly one account exists; zero or several give null.
            if (1 == accounts.length) {
                userContext = new UserContext();
                Account account = accounts[0];
                userContext.phone = account.name;
                userContext.pwd = mAccountManager.getPassword(account);
                userContext.account = mAccountManager.getUserData(account, "member_account");
                userContext.name = mAccountManager.getUserData(account, "member_name");
                // A missing or non-numeric member_id makes parseLong throw, which is logged and
                // gives null, but userContext stays set to the partly filled object.
                userContext.id = Long.parseLong(mAccountManager.getUserData(account, "member_id"));
                userContext.imgurl = mAccountManager.getUserData(account, "member_img_url");
                userContext.coverimgurl = mAccountManager.getUserData(account, "member_cover_img_url");
                userContext.thirdAccount = mAccountManager.getUserData(account, "third_name");
                userContext.clientid = mPreferences.getLong("ws_client_id_" + userContext.id, 0);
                userContext.serverid = mPreferences.getLong("ws_server_id_" + userContext.id, 0);
                return userContext;
            }
        } catch (Exception e) {
            LOGGER.error("", e);
        }
        return null;
    }

    @Override
    public boolean updateUser(SysUser user) {
        Account[] accounts = mAccountManager.getAccountsByType("com.jalnolin");
        // Updates only when exactly one account exists and its name equals user.phone, and then
        // returns true. The password and the in-memory context are not changed.
        if (1 == accounts.length) {
            Account account = accounts[0];
            String phone = account.name;
            if (phone.equals(user.phone)) {
                mAccountManager.setUserData(account,
                        "member_account", user.account);
                mAccountManager.setUserData(account,
                        "member_name", user.name);
                mAccountManager.setUserData(account,
                        "member_id", String.valueOf(user.id));
                mAccountManager.setUserData(account,
                        "member_img_url", user.imgurl);
                mAccountManager.setUserData(account,
                        "member_cover_img_url", user.coverimgurl);
                mAccountManager.setUserData(account, "third_name", user.thirdAccount);

                return true;
            }
        }
        return false;
    }


    @Override
    public Observable<List<Long>> availableCompanies() {
        // returns the ids of the companies the user belongs to
        return Observable.just(userContext == null ? null : userContext.companies)
                .map(new Func1<List<UserCompanyRel>, List<Long>>() {
                    @Override
                    public List<Long> call(List<UserCompanyRel> userCompanyRels) {
                        final List<Long> companyIds;
                        if (userCompanyRels == null) {
                            // A missing list or context gives an immutable empty list, never null.
                            companyIds = Collections.emptyList();
                        } else {
                            companyIds = new LinkedList<>();
                            for (UserCompanyRel company : userCompanyRels) {
                                companyIds.add(company.company);
                            }
                        }
                        return companyIds;
                    }
                });
    }

    @Override
    public long getLastCompany() {
        // A positive cached value is returned without touching storage.
        if (currCompany <= 0) {
            Account[] accounts = mAccountManager
                    .getAccountsByType("com.jalnolin");
            if (1 == accounts.length) {
                Account account = accounts[0];
                String sLast_company = mAccountManager.getUserData(account, "last_company");
                if (sLast_company != null) {
                    try {
                        // An unparsable stored value is ignored and the preference is tried next.
                        currCompany = Long.valueOf(sLast_company);
                    } catch (Exception e) {
                    }
                }
                if (currCompany <= 0) {
                    currCompany = mPreferences.getLong("last_company" + account.name, 0);
                }
                if (currCompany > 0) {
                    // The check is skipped when no companies are known, so the stored value is
                    // returned as is.
                    if (userContext != null && userContext.companies != null) {
                        boolean needReset = true;
                        long last_company = currCompany;
                        long first_company = 0;
                        for (UserCompanyRel company : userContext.companies) {
                            // Keeps the first positive company id, since it is overwritten while
                            // still 0 or less.
                            if (first_company <= 0) {
                                first_company = company.company;
                            }
                            if (company.company == last_company) {
                                needReset = false;
                                break;
                            }
                        }
                        // A stored company the user no longer has is replaced by the first one and
                        // 0 is returned, e.g. stored 5 with companies [3, 4] stores 3 and returns
                        // 0, so the next call returns 3.
                        if (needReset) {
                            setLastCompany(first_company);
                            return 0;
                        }
                    }
                }
            }
        }
        return currCompany;
    }

    @Override
    public void setLastCompany(long companyId) {
        Account accounts[] = mAccountManager.getAccountsByType(
                "com.jalnolin");
        // Both stores are written only when exactly one account exists, but the cache below is
        // always updated.
        if (1 == accounts.length) {
            Account account = accounts[0];
            mAccountManager.setUserData(account, "last_company",
                    String.valueOf(companyId));
            mPreferences.edit().putLong("last_company" + account.name, companyId).apply();
        }
        currCompany = companyId;
    }
}
