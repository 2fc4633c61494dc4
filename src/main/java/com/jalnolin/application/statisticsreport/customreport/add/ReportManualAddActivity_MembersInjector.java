/*
 * Fills a ReportManualAddActivity's injected fields from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers then sets the inherited user manager
 * through the base class's injector and calls get on each of the other providers once per
 * injection. Each static inject method sets just one field from a fresh get, for callers that need
 * a single member.
 */
package com.jalnolin.application.statisticsreport.customreport.add;

import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportManualAddActivity_MembersInjector
        implements MembersInjector<ReportManualAddActivity> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<String> mApiUriProvider;
    private final Provider<Long> userIdProvider;
    private final Provider<MonthReportRepository> reportRepositoryProvider;
    private final Provider<QiniuService> qiniuServiceProvider;
    private final Provider<UserContext> userContextProvider;
    private final Provider<ResourceRepository> resourceRepositoryProvider;

    public ReportManualAddActivity_MembersInjector(
            Provider<UserManager> userManagerProvider,
            Provider<String> mApiUriProvider,
            Provider<Long> userIdProvider,
            Provider<MonthReportRepository> reportRepositoryProvider,
            Provider<QiniuService> qiniuServiceProvider,
            Provider<UserContext> userContextProvider,
            Provider<ResourceRepository> resourceRepositoryProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
        // caught only later, as a NullPointerException in injectMembers.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert mApiUriProvider != null;
        this.mApiUriProvider = mApiUriProvider;
        assert userIdProvider != null;
        this.userIdProvider = userIdProvider;
        assert reportRepositoryProvider != null;
        this.reportRepositoryProvider = reportRepositoryProvider;
        assert qiniuServiceProvider != null;
        this.qiniuServiceProvider = qiniuServiceProvider;
        assert userContextProvider != null;
        this.userContextProvider = userContextProvider;
        assert resourceRepositoryProvider != null;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
    }

    /**
     * Equivalent to the constructor, but returned as the MembersInjector interface.
     */
    public static MembersInjector<ReportManualAddActivity> create(
            Provider<UserManager> userManagerProvider,
            Provider<String> mApiUriProvider,
            Provider<Long> userIdProvider,
            Provider<MonthReportRepository> reportRepositoryProvider,
            Provider<QiniuService> qiniuServiceProvider,
            Provider<UserContext> userContextProvider,
            Provider<ResourceRepository> resourceRepositoryProvider) {
        return new ReportManualAddActivity_MembersInjector(
                userManagerProvider,
                mApiUriProvider,
                userIdProvider,
                reportRepositoryProvider,
                qiniuServiceProvider,
                userContextProvider,
                resourceRepositoryProvider);
    }

    @Override
    public void injectMembers(ReportManualAddActivity instance) {
        // A null instance is rejected before any provider is read, so no get call happens for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class member is set first, through that class's own injector; the fields below
        // are then set directly.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
        instance.mApiUri = mApiUriProvider.get();
        // The Long from the provider is unboxed into the long field, so a null value would throw a
        // NullPointerException.
        instance.userId = userIdProvider.get();
        instance.reportRepository = reportRepositoryProvider.get();
        instance.qiniuService = qiniuServiceProvider.get();
        instance.userContext = userContextProvider.get();
        instance.resourceRepository = resourceRepositoryProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do not check the instance, so a null instance fails with
     * a NullPointerException on assignment.
     */
    public static void injectUserId(
            ReportManualAddActivity instance, Provider<Long> userIdProvider) {
        instance.userId = userIdProvider.get();
    }

    public static void injectReportRepository(
            ReportManualAddActivity instance, Provider<MonthReportRepository> reportRepositoryProvider) {
        instance.reportRepository = reportRepositoryProvider.get();
    }

    public static void injectQiniuService(
            ReportManualAddActivity instance, Provider<QiniuService> qiniuServiceProvider) {
        instance.qiniuService = qiniuServiceProvider.get();
    }

    public static void injectUserContext(
            ReportManualAddActivity instance, Provider<UserContext> userContextProvider) {
        instance.userContext = userContextProvider.get();
    }

    public static void injectResourceRepository(
            ReportManualAddActivity instance, Provider<ResourceRepository> resourceRepositoryProvider) {
        instance.resourceRepository = resourceRepositoryProvider.get();
    }
}
