/*
 * Keeps the view given at construction and returns that same object whenever ProfileContract.View
 * is requested. A null view fails only at that request.
 */
package com.jalnolin.application.settings.profile;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the profile screen's view to its presenter.
 */
@Module
public class ProfilePresenterModule {
    private final ProfileContract.View mView;

    public ProfilePresenterModule(ProfileContract.View view) {
        mView = view;
    }

    @Provides
    ProfileContract.View provideProfileContractView() {
        return mView;
    }
}
