/*
 * Holds the values of one opened station and offers each one as a per-activity binding. Qualifiers
 * tell the int bindings apart, because they share a type. The values come from the constructor,
 * and setters can replace the station id and workspace. The StationBasicContainer is created with
 * the module, and the same instance is returned each time.
 */
package com.jalnolin.application.station.v2;

import com.jalnolin.application.station.v2.basic.StationBasicContainer;
import com.jalnolin.common.dagger.qualifiers.ElementId;
import com.jalnolin.common.dagger.qualifiers.GraphId;
import com.jalnolin.common.dagger.qualifiers.IdOf;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.Workspace;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class StationModuleV2 {

    private long mStationId;
    private int mWorkspace;
    private int mGraphId;
    private int mElementId;
    private int mSubType;
    /**
     * Created once per module, so everything injected in one activity shares this single
     * container.
     */
    StationBasicContainer StationBasicContainer=new StationBasicContainer();
    public StationModuleV2(long stationId, int workspace, int defaultGraphId, int
            defaultElementId,int subType) {
        mStationId = stationId;
        mWorkspace = workspace;
        mGraphId = defaultGraphId;
        mElementId = defaultElementId;
        mSubType=subType;
    }

    /**
     * Per-activity bindings cache their first provided value, so a change here only reaches
     * bindings not yet provided.
     */
    public void setStationId(long mStationId) {
        this.mStationId = mStationId;
    }

    public void setWorkspace(int mWorkspace) {
        this.mWorkspace = mWorkspace;
    }

    @StationId
    @PerActivity
    @Provides
    long provideStationId() {
        return mStationId;
    }

    @Workspace
    @PerActivity
    @Provides
    int provideWorkspace() {
        return mWorkspace;
    }

    @GraphId
    @PerActivity
    @Provides
    int provideGraphId() {
        return mGraphId;
    }

    @ElementId
    @PerActivity
    @Provides
    int provideElementId() {
        return mElementId;
    }

    /**
     * The string qualifier separates the subtype from the other int bindings; StationActivityV2
     * fills it from station.subtype.
     */
    @IdOf("subType")
    @PerActivity
    @Provides
    int provideSubTypeId() {
        return mSubType;
    }

    @PerActivity
    @Provides
    StationBasicContainer provideStationBasicContainer() {
        return StationBasicContainer;
    }
}
