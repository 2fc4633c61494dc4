/*
 * Dagger subcomponent for the file screen, combining FileManagerModule with an ActivityModule; it
 * can inject both the activity and the fragment, and it builds the FileManagerPresenter.
 */
package com.jalnolin.application.filemanager;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {FileManagerModule.class, ActivityModule.class})
public interface FileManagerComponent {

    void inject(FileManagerActivity activity);

    void inject(FileManagerFragment fragment);

    FileManagerPresenter presenter();
}
