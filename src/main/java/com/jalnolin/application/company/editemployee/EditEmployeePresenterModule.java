package com.jalnolin.application.company.editemployee;

import com.jalnolin.common.dagger.qualifiers.StationId;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the employee presenter its view; the station id is the id of the company or team the
 * screen was opened in.
 */
@Module
public class EditEmployeePresenterModule {

    private final EditEmployeeContract.View mView;
    private final long mStationId;

    public EditEmployeePresenterModule(EditEmployeeContract.View view, long stationId) {
        mView = view;
        mStationId = stationId;
    }

    @Provides
    EditEmployeeContract.View provideEditContractView() {
        return mView;
    }

    @StationId
    @Provides
    long provideStationId() {
        return mStationId;
    }
}
