package com.jalnolin.application.company.companyStructure;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * The company whose structure the screen shows.
 */
@Module
public class CompanyStructureModule {
    private final long mCompanyId;

    public CompanyStructureModule(long companyId) {
        mCompanyId = companyId;
    }

    @Provides
    @PerActivity
    long provideCompanyId() {
        return mCompanyId;
    }
}
