package com.jalnolin.application.trouble;

import dagger.Module;

/**
 * 故障管理只是它两页（历史、统计）的组件的来处，这里不另提供什么。
 */
@Module
public class TroubleManagerModule {
}
