/*
 * Empty module installed by NoticeComponent; it contributes no bindings.
 */
package com.jalnolin.application.main.v2.events.notice;

import dagger.Module;

@Module
public class NoticeModule {
}
