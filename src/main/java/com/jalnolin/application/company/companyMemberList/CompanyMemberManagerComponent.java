package com.jalnolin.application.company.companyMemberList;

import dagger.Subcomponent;

@Subcomponent(modules = {CompanyMemberManagerModule.class})
public interface CompanyMemberManagerComponent {

    void inject(CompanyMemberManagerActivity ac);

    void inject(CompanyMemberMemberManagerFragment fragment);

    CompanyMemberManagerPresenter providesCompanyManagerPresenter();
}
