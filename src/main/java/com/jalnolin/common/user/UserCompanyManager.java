/*
 * A reactive contract for company state. Lookups, switching and deletion return rx Observables.
 * Listeners registered here are told of changes when notifyCompanyChanged is called.
 */
package com.jalnolin.common.user;

import com.jalnolin.application.company.OnCompanyChangedListener;

import java.util.List;

import rx.Observable;

/**
 * 当前用户所在的公司, 以及当前公司的切换
 */
public interface UserCompanyManager {

    Observable<List<Long>> availableCompanyIds();

    Observable<Long> currentCompanyId();

    Observable<String> currentCompanyName();

    Observable<String> companyName(long companyId);

    Observable<Boolean> switchCompany(long companyId);

    Observable<Boolean> deleteCompany(long companyId);

    void registerOnCompanyChangedListener(OnCompanyChangedListener listener);

    void unregisterOnCompanyChangedListener(OnCompanyChangedListener listener);

    void notifyCompanyChanged();
}
