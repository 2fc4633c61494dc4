/*
 * Loads the info type, info category and unit dimension definitions from the data-dictionary
 * repository. It fills three id-keyed maps owned by the caller and reports success or failure as a
 * Boolean through an RxJava Observable.
 */
package com.jalnolin.application.device.v2.realdata;

import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.model.InfoCategoryDef;
import com.jalnolin.common.model.InfoTypeDef;
import com.jalnolin.common.model.UnitDimensionDef;

import java.util.List;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.functions.Func3;

public class DeviceRealDataUtil {

    /**
     * The three DAO observables are only created here; what triggers their work depends on the
     * repository. zip pairs their emissions one list from each source at a time and runs call()
     * once per triple, so the maps are filled as a side effect of that step. Callers should read
     * the maps only after a value arrives.
     */
    public static Observable<Boolean> getUnitDefTables(final Logger mLogger, final SparseArray<UnitDimensionDef> idUnitDefMap, final SparseArray<InfoTypeDef> idTypeDefMap, final LongSparseArray<InfoCategoryDef> idCategoryDefMap, DataDictRepository mDbDefRepository) {
        Observable<List<InfoTypeDef>> typeDefsObservable = mDbDefRepository.getDao(InfoTypeDef.class);
        Observable<List<InfoCategoryDef>> categoryDefsObservable = mDbDefRepository.getDao(InfoCategoryDef.class);
        Observable<List<UnitDimensionDef>> unitDefsObservable = mDbDefRepository.getDao(UnitDimensionDef.class);

        return Observable.zip(typeDefsObservable, categoryDefsObservable, unitDefsObservable, new Func3<List<InfoTypeDef>, List<InfoCategoryDef>, List<UnitDimensionDef>, Boolean>() {
            @Override
            public Boolean call(List<InfoTypeDef> infoTypeDefs, List<InfoCategoryDef> infoCategoryDefs, List<UnitDimensionDef> unitDimensionDefs) {
                // Entries go into the maps as they are read, so an exception midway leaves the
                // maps partly filled. In that case the message is logged at debug level and false
                // is emitted instead of an error. A repeated id replaces the earlier entry, and
                // null or empty lists are skipped.
                try {
                    if (infoTypeDefs != null && infoTypeDefs.size() > 0) {
                        for (InfoTypeDef infoTypeDef : infoTypeDefs) {
                            idTypeDefMap.put(infoTypeDef.info_type_def_id, infoTypeDef);
                        }
                    }

                    if (infoCategoryDefs != null && infoCategoryDefs.size() > 0) {
                        for (InfoCategoryDef infoCategoryDef : infoCategoryDefs) {
                            idCategoryDefMap.put(infoCategoryDef.info_category_def_id, infoCategoryDef);
                        }
                    }

                    if (unitDimensionDefs != null && unitDimensionDefs.size() > 0) {
                        for (UnitDimensionDef infoUnitDef : unitDimensionDefs) {
                            idUnitDefMap.put(infoUnitDef.unit_dimension_def_id, infoUnitDef);
                        }
                    }
                } catch (Exception e) {
                    mLogger.debug(e.getMessage());
                    return false;
                }
                return true;
            }
        });
    }
}
