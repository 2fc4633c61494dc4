/*
 * Makes the process-wide dependency graph in two layers: a base AppComponent from AppModule, then
 * MainApplicationComponent built on top of it with a location repository.
 */
package com.jalnolin.application.app;

import android.app.Application;

import com.jalnolin.common.app.AppComponent;
import com.jalnolin.common.app.AppModule;
import com.jalnolin.common.app.DaggerAppComponent;
import com.jalnolin.common.data.location.LocationRepository;

/**
 * Builds the application-wide components once, when the process starts.
 */
public class MainApplication extends Application {

    private MainApplicationComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // AppComponent must exist first because it is passed in as the dependency; appComponent()
        // returns null until onCreate has run.
        mAppComponent = DaggerMainApplicationComponent.builder()
                .appComponent(appComponent)
                .mainApplicationModule(new MainApplicationModule(this, new LocationRepository(this)))
                .build();
    }

    public MainApplicationComponent appComponent() {
        return mAppComponent;
    }
}
