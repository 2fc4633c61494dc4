/*
 * Dagger factory that creates a new FileManagerPresenter on every get() and then applies its
 * members injector; the no-argument constructor needs no providers.
 */
package com.jalnolin.application.filemanager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FileManagerPresenter_Factory implements Factory<FileManagerPresenter> {
  private final MembersInjector<FileManagerPresenter> fileManagerPresenterMembersInjector;

  public FileManagerPresenter_Factory(
      MembersInjector<FileManagerPresenter> fileManagerPresenterMembersInjector) {
    // Checked only when assertions are enabled.
    assert fileManagerPresenterMembersInjector != null;
    this.fileManagerPresenterMembersInjector = fileManagerPresenterMembersInjector;
  }

  @Override
  public FileManagerPresenter get() {
    // Field injection runs after construction, so injected fields are unset inside the
    // constructor.
    return MembersInjectors.injectMembers(
        fileManagerPresenterMembersInjector, new FileManagerPresenter());
  }

  public static Factory<FileManagerPresenter> create(
      MembersInjector<FileManagerPresenter> fileManagerPresenterMembersInjector) {
    return new FileManagerPresenter_Factory(fileManagerPresenterMembersInjector);
  }
}
