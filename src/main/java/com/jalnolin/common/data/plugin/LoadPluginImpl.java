/*
 * Implements the plugin loader contract for the signed-in user by combining the current company
 * id, the user id fixed at injection, and PluginRepository. Most methods first take the company
 * from UserCompanyManager.currentCompanyId(), switch to the io scheduler, and flatMap into the
 * matching repository call. Each request therefore uses the company that is current when the
 * Observable is subscribed. Downloads skip the company lookup, and badge counts come from
 * BadgeNumberManager and are delivered on the Android main thread.
 */
package com.jalnolin.common.data.plugin;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.plugin.ILoadPlugin;
import com.jalnolin.plugin.model.MarketPlugin;
import com.jalnolin.plugin.model.Plugin;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@PerUser
public class LoadPluginImpl implements ILoadPlugin {

    private final PluginRepository mAppPluginRepository;

    private final UserCompanyManager mUserCompanyManager;

    private final BadgeNumberManager badgeNumberManager;

    /**
     * User id bound through the UserId qualifier; it stays fixed for this instance, while the
     * company is looked up again on every call.
     */
    private final long mUserId;

    @Inject
    LoadPluginImpl(PluginRepository appPluginRepository,
                   UserCompanyManager userCompanyManager,
                   BadgeNumberManager badgeNumberManager,
                   @UserId long userId) {
        mAppPluginRepository = appPluginRepository;
        mUserCompanyManager = userCompanyManager;
        this.badgeNumberManager = badgeNumberManager;
        mUserId = userId;
    }

    @Override
    public Observable<List<Plugin>> getPluginsOfUser() {
        // subscribeOn runs the company lookup on io, and observeOn keeps the flatMap and the
        // repository request there, so results also arrive on an io thread; callers must switch
        // threads before touching views. If currentCompanyId emits several ids, each one starts
        // its own repository request and the results are merged.
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<List<Plugin>>>() {
            @Override
            public Observable<List<Plugin>> call(Long company) {
                return mAppPluginRepository.getPluginsOfUser(company, mUserId);
            }
        });
    }

    @Override
    public Observable<List<MarketPlugin>> getPluginsOfMarket() {
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<List<MarketPlugin>>>() {
            @Override
            public Observable<List<MarketPlugin>> call(Long company) {
                return mAppPluginRepository.getPluginsOfMarket(company, mUserId);
            }
        });
    }

    /**
     * pluginID is final so the anonymous Func1 can capture it; the Boolean is true only when the
     * server code is 0, as decided in PluginRepository.addPlugin.
     */
    @Override
    public Observable<Boolean> addPlugin(final int pluginID){
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Long company) {
                return mAppPluginRepository.addPlugin(company, mUserId, pluginID);
            }
        });
    }

    @Override
    public Observable<Boolean> delPlugin(final int pluginID){
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Long company) {
                return mAppPluginRepository.delPlugin(company, mUserId, pluginID);
            }
        });
    }

    /**
     * Goes straight to the repository, with no company lookup or scheduler change here; the
     * repository moves response reading to io and emits percentage progress values.
     */
    @Override
    public Observable<Integer> downloadPlugin(int type, String packageName, String version, String savePath) {
        return mAppPluginRepository.downloadPlugin(type, packageName, version, savePath);
    }

    @Override
    public Observable<Integer> getPluginBadgeNumber(int type) {
        // Unlike the other methods, results are observed on the main thread, and a null badge
        // count is replaced by 0 so subscribers never unbox null.
        return badgeNumberManager.getBadgeNumberByType(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Integer, Integer>() {
            @Override
            public Integer call(Integer integer) {
                return integer == null ? 0 : integer;
            }
        });
    }

    /**
     * rankPluginIDs is forwarded unchanged as the plugins query parameter, so its format is
     * whatever the server expects.
     */
    @Override
    public Observable<Boolean> rankPluginsOfUser(final String rankPluginIDs){
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Long company) {
                return mAppPluginRepository.rankPluginsOfUser(company, mUserId, rankPluginIDs);
            }
        });
    }
}
