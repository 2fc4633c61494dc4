/*
 * Dagger module with no bindings; FileManagerPresenter is built from its @Inject constructor.
 */
package com.jalnolin.application.filemanager;

import dagger.Module;

@Module
public class FileManagerModule {
}
