package com.jalnolin.application.company.companyMemberList;

import dagger.Module;

@Module
public class CompanyMemberManagerModule {
}
