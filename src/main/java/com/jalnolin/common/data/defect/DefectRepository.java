/*
 * Implements the defect data source by handing every call, with its arguments unchanged, to the
 * remote source and returning that source's Observable as is. Errors, threading and the null or
 * false results of a failed server response therefore all come from the remote side. Dagger builds
 * the repository through its injected constructor, and the two sources are told apart only by
 * their Remote and Local qualifiers.
 */
package com.jalnolin.common.data.defect;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectDesc;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.Device_part;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Defects live on the server; every call goes to the remote source.
 */
public class DefectRepository implements DefectDataSource {

    /**
     * Set once in the constructor and never replaced; each of the nine methods below reads it.
     */
    private final DefectDataSource mRemoteDataSource;
    private final DefectDataSource mLocalDataSource;

    @Inject
    public DefectRepository(@Remote DefectDataSource remoteDataSource, @Local DefectDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<DefectJs> addDefect(DefectBean defect) {
        return mRemoteDataSource.addDefect(defect);
    }

    @Override
    public Observable<Boolean> updateDefect(DefectBean defect, int type) {
        return mRemoteDataSource.updateDefect(defect, type);
    }

    @Override
    public Observable<Boolean> deleteDefect(long id) {
        return mRemoteDataSource.deleteDefect(id);
    }

    @Override
    public Observable<DefectJsCount> defectLevelCountStationByStatus(int status, long start, long end, long company, long station) {
        return mRemoteDataSource.defectLevelCountStationByStatus(status, start, end, company, station);
    }

    @Override
    public Observable<List<Defect>> defectListByIds(String ids) {
        return mRemoteDataSource.defectListByIds(ids);
    }

    @Override
    public Observable<List<Device_part>> devicePartByDeviceId(long deviceId, long subtype) {
        return mRemoteDataSource.devicePartByDeviceId(deviceId, subtype);
    }

    @Override
    public Observable<List<DefectDesc>> getDefectDescByDevicePart(long partId) {
        return mRemoteDataSource.getDefectDescByDevicePart(partId);
    }

    /**
     * The arguments reach the remote source in the same order. Several neighbouring parameters
     * share a type (three longs, then seven Strings), so an argument placed in the wrong slot
     * still compiles.
     */
    @Override
    public Observable<List<DefectJs>> getDefects(long station, long safeRun, long company, String status, String level,
                                                 String start, String end, String part, String info, String overdue) {
        return mRemoteDataSource.getDefects(station, safeRun, company, status, level, start, end, part, info, overdue);
    }

    @Override
    public Observable<DefectBean> defectInfo(long id) {
        return mRemoteDataSource.defectInfo(id);
    }
}
