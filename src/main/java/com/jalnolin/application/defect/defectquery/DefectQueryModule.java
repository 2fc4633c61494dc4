package com.jalnolin.application.defect.defectquery;

import dagger.Module;

/**
 * 缺陷查询页；它的 presenter 只用用户范围内的仓库，这里不另提供什么。
 */
@Module
public class DefectQueryModule {
}
