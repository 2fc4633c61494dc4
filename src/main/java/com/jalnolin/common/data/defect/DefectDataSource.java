package com.jalnolin.common.data.defect;

import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectDesc;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.Device_part;

import java.util.List;

import rx.Observable;

/**
 * Defects of devices; every call returns an Rx Observable.
 */
public interface DefectDataSource {

    Observable<DefectJs> addDefect(DefectBean defect);

    /**
     * type picks what the update changes; the defect screen edits with 1.
     */
    Observable<Boolean> updateDefect(DefectBean defect, int type);

    Observable<Boolean> deleteDefect(long id);

    /**
     * Defect counts per level of one station, for defects found between start and end (epoch
     * seconds) in the given status.
     */
    Observable<DefectJsCount> defectLevelCountStationByStatus(int status, long start, long end, long company, long station);

    /**
     * ids is a comma separated list.
     */
    Observable<List<Defect>> defectListByIds(String ids);

    Observable<List<Device_part>> devicePartByDeviceId(long deviceId, long subtype);

    Observable<List<DefectDesc>> getDefectDescByDevicePart(long partId);

    /**
     * status, level and overdue are comma separated code lists, start and end epoch seconds; an
     * empty value does not filter. station -1 means every station of the company.
     */
    Observable<List<DefectJs>> getDefects(long station, long safeRun, long company, String status, String level,
                                          String start, String end, String part, String info, String overdue);

    /**
     * One defect with its process records.
     */
    Observable<DefectBean> defectInfo(long id);
}
