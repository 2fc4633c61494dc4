/*
 * Dagger module built on one AppCompatActivity. It binds that activity both as Activity and as
 * AppCompatActivity and binds its support FragmentManager. Every binding is PerActivity, so one
 * component reuses each value.
 */
package com.jalnolin.common.dagger;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the activity a component is built for, and its support FragmentManager, to that component.
 */
@Module
public class ActivityModule {
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    @PerActivity
    AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    @Provides
    @PerActivity
    FragmentManager provideSupportFragmentManager() {
        // The activity's own support manager is returned, not a child fragment manager; the
        // PerActivity scope keeps the first result.
        return mActivity.getSupportFragmentManager();
    }
}
