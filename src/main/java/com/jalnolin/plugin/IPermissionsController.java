/*
 * Declares permission checks as RxJava Observables of Boolean, keyed by plugin, company, user and
 * station ids.
 */
package com.jalnolin.plugin;

import rx.Observable;

public interface IPermissionsController {

    Observable<Boolean> hasPermission(int pluginId, long companyId, long userId, int permission);

    Observable<Boolean> morePlugins(int companyId, long userId, long stationId);
}
