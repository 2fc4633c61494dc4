/*
 * Serves as the @Local defect data source. It holds no state, its constructor does nothing, and
 * each of its nine methods returns null instead of an Observable.
 */
package com.jalnolin.common.data.defect.local;

import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectDesc;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.Device_part;
import java.util.List;
import javax.inject.Inject;
import rx.Observable;

public class DefectLocalDataSource implements DefectDataSource {

    @Inject
    public DefectLocalDataSource() {
    }

    @Override
    public Observable<DefectJs> addDefect(DefectBean defect) {
        // Null is not an empty Observable: calling subscribe or map on this result throws
        // NullPointerException, and the same holds for every method in this class.
        return null;
    }

    @Override
    public Observable<Boolean> updateDefect(DefectBean defect, int type) {
        return null;
    }

    @Override
    public Observable<Boolean> deleteDefect(long id) {
        return null;
    }

    @Override
    public Observable<DefectJsCount> defectLevelCountStationByStatus(int status, long start, long end, long company, long station) {
        return null;
    }

    @Override
    public Observable<List<Defect>> defectListByIds(String ids) {
        return null;
    }

    @Override
    public Observable<List<Device_part>> devicePartByDeviceId(long deviceId, long subtype) {
        return null;
    }

    @Override
    public Observable<List<DefectDesc>> getDefectDescByDevicePart(long partId) {
        return null;
    }

    /**
     * All ten filter arguments are ignored; the result is null for every input, empty strings and
     * station -1 included.
     */
    @Override
    public Observable<List<DefectJs>> getDefects(long station, long safeRun, long company, String status, String level, String start, String end, String part, String info, String overdue) {
        return null;
    }

    @Override
    public Observable<DefectBean> defectInfo(long id) {
        return null;
    }
}
