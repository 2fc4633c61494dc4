package com.jalnolin.application.defect.add;

import dagger.Module;

/**
 * 缺陷登记；presenter 只用用户范围内的仓库，这里不另提供什么。
 */
@Module
public class DefectAddModule {
}
