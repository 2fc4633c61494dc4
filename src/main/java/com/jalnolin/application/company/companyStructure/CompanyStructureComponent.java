package com.jalnolin.application.company.companyStructure;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = CompanyStructureModule.class)
public interface CompanyStructureComponent {

    void inject(CompanyStructureActivity ac);

    void inject(CompanyStructureFragment fragment);

    CompanyStructurePresenter providesCompanyStructurePresenter();
}
