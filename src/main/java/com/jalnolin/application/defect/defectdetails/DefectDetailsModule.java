package com.jalnolin.application.defect.defectdetails;

import dagger.Module;

/**
 * 缺陷详情；presenter 只用用户范围内的仓库，这里不另提供什么。
 */
@Module
public class DefectDetailsModule {
}
