/*
 * Declares the plugin operations as RxJava Observables, with each result delivered to whoever
 * subscribes.
 */
package com.jalnolin.plugin;

import com.jalnolin.plugin.model.MarketPlugin;
import com.jalnolin.plugin.model.Plugin;

import java.util.List;

import rx.Observable;

public interface ILoadPlugin {

    Observable<List<Plugin>> getPluginsOfUser();
    Observable<List<MarketPlugin>> getPluginsOfMarket();

    /**
     * Emits Integer values; the download dialog shows each one as a progress figure and moves
     * tempFile once the stream completes.
     */
    Observable<Integer> downloadPlugin(int type, String packageName, String version, String tempFile);

    Observable<Boolean> rankPluginsOfUser(String pluginsOfUser);

    Observable<Integer> getPluginBadgeNumber(int appPluginStation);

    Observable<Boolean> addPlugin(int pluginId);

    Observable<Boolean> delPlugin(int pluginId);
}
