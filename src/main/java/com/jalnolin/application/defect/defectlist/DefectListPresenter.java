/*
 * Loads defects for the list screen as an Observable of Defect rows and picks its source from the
 * injected Bundle. A non-empty "defect_ids" string goes straight to the repository by id.
 * Otherwise the current company id is fetched first, and then the station, status and time range
 * are sent to getDefects. Its DefectJs results are copied into Defect objects.
 */
package com.jalnolin.application.defect.defectlist;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.user.UserCompanyManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 按 id 列出缺陷，或列出站点在一段时间内某状态的缺陷。
 */
public class DefectListPresenter {
    /**
     * Unboxed from the injected Long, so a null station throws a NullPointerException here in the
     * constructor.
     */
    private final long mStation;
    private final Bundle mBean;
    private final UserCompanyManager mUserCompanyManager;
    private final DefectRepository mDefectRepository;

    @Inject
    public DefectListPresenter(Long station, Bundle bean, DataDictRepository dataDictRepository, UserCompanyManager userCompanyManager,
                               ObjectModelRepository objectModelRepository, DefectRepository defectRepository) {
        mStation = station;
        mBean = bean;
        mUserCompanyManager = userCompanyManager;
        mDefectRepository = defectRepository;
    }

    public Observable<List<Defect>> loadDefects() {
        String ids = mBean.getString("defect_ids");
        // TextUtils.isEmpty treats both null and "" as empty, so only a real id string takes this
        // branch.
        if (!TextUtils.isEmpty(ids)) {
            return mDefectRepository.defectListByIds(ids).subscribeOn(Schedulers.io());
        }
        // Missing keys fall back to -1 for status and 0 for both ends, so an empty Bundle sends
        // "-1", "0" and "0".
        final String status = String.valueOf(mBean.getInt("status", -1));
        final String start = String.valueOf(mBean.getLong("start", 0));
        final String end = String.valueOf(mBean.getLong("end", 0));
        // The query waits for the company id and then switches to the io scheduler before it calls
        // the repository.
        return mUserCompanyManager.currentCompanyId()
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<DefectJs>>>() {
                    @Override
                    public Observable<List<DefectJs>> call(Long company) {
                        return mDefectRepository.getDefects(mStation, 0, company, status, "", start, end, "", "", "");
                    }
                })
                .map(new Func1<List<DefectJs>, List<Defect>>() {
                    @Override
                    public List<Defect> call(List<DefectJs> defectJs) {
                        List<Defect> defects = new ArrayList<>();
                        // A null result becomes an empty list, so subscribers get [] and not a
                        // NullPointerException. Only six fields are copied; the rest of each
                        // Defect keeps its defaults.
                        for (DefectJs js : defectJs == null ? new ArrayList<DefectJs>() : defectJs) {
                            Defect defect = new Defect();
                            defect.id = js.id;
                            defect.find_date = js.find_date;
                            defect.more_info = js.more_info;
                            defect.obj_name = js.obj_name;
                            defect.obj_type = js.obj_type;
                            defect.station_name = js.station_name;
                            defects.add(defect);
                        }
                        return defects;
                    }
                });
    }
}
