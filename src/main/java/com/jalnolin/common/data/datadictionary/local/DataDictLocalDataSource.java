/*
 * Answers domain lookups from string-array resources and reads stored rows through
 * AppDatabaseHelper. domains() is the base that displayValue, the Past variants, areaName and
 * areaList all go through, and it re-reads the resource on every call. getDao defers its query
 * until subscription. The table, field, filtered-area and dict methods return null, and save does
 * nothing.
 */
package com.jalnolin.common.data.datadictionary.local;

import android.content.Context;
import android.util.SparseArray;

import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TableInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Domains are string arrays named after the domain (res/values/arrays_data.xml), each item
 * "code|text". Dictionary tables are read from the rows the remote source stored in the app
 * database.
 */
public class DataDictLocalDataSource implements DataDictDataSource {

    /**
     * Name of the string array holding the area codes and names, shared by areaName and areaList.
     */
    private static final String AREA_DOMAIN = "tb_area";

    private final AppDatabaseHelper mAppDatabaseHelper;
    private final Context mContext;

    @Inject
    public DataDictLocalDataSource(AppDatabaseHelper appDatabaseHelper, Context context) {
        mAppDatabaseHelper = appDatabaseHelper;
        mContext = context;
    }

    @Override
    public IFieldInfo fieldInfo(String table, String field) {
        return null;
    }

    @Override
    public List<DataDictItem> domains(String domain) {
        List<DataDictItem> items = new ArrayList<>();
        // getIdentifier looks the domain up by name among this package's array resources and
        // returns 0 when there is none, hence the empty list below.
        int id = mContext.getResources().getIdentifier(domain, "array", mContext.getPackageName());
        if (id == 0) {
            return items;
        }
        for (String entry : mContext.getResources().getStringArray(id)) {
            // A limit of 2 splits at the first bar only, so "3|A|B" gives code 3 and text "A|B";
            // an entry with no bar gets empty text.
            String[] parts = entry.split("\\|", 2);
            DataDictItem item = new DataDictItem();
            // A code that is not an integer throws NumberFormatException and aborts the whole
            // lookup.
            item.codeValue = Integer.parseInt(parts[0]);
            item.dispValue = parts.length > 1 ? parts[1] : "";
            items.add(item);
        }
        return items;
    }

    @Override
    public List<DataDictItem> domainsPast(String domain) {
        return domains(domain);
    }

    @Override
    public String displayValue(String domain, long codeValue) {
        // Linear scan where the first match wins, returning an empty string rather than null when
        // the code is absent. The int code widens to long for the comparison, so a value outside
        // the int range never matches.
        for (DataDictItem item : domains(domain)) {
            if (item.codeValue == codeValue) {
                return item.dispValue;
            }
        }
        return "";
    }

    @Override
    public String displayValuePast(String domain, long codeValue) {
        return displayValue(domain, codeValue);
    }

    @Override
    public Observable<List<DataDictItem>> codeList(String table, String field) {
        return null;
    }

    @Override
    public Observable<TableInfo> tableInfo(int objtype) {
        return null;
    }

    @Override
    public String areaName(int area) {
        return displayValue(AREA_DOMAIN, area);
    }

    @Override
    public Observable<List<Area>> areaList() {
        // fromCallable defers reading the resource until subscription and emits the whole list as
        // one item; each area takes its id from the code and its name from the text.
        return Observable.fromCallable(() -> {
            List<Area> areas = new ArrayList<>();
            for (DataDictItem item : domains(AREA_DOMAIN)) {
                Area area = new Area();
                area.id = item.codeValue;
                area.name = item.dispValue;
                areas.add(area);
            }
            return areas;
        });
    }

    @Override
    public Observable<List<Area>> areaList(int parentCode) {
        return null;
    }

    @Override
    public Observable<List<Area>> areaList(List<Integer> areaCodes) {
        return null;
    }

    @Override
    public Observable<List<Area>> areaListOfStations(List<Station> stations) {
        return null;
    }

    @Override
    public <T> Observable<List<T>> getDao(final Class<T> clazz) {
        // Runs only when subscribed, which is why DataDictRepository can build it eagerly as its
        // fallback; a database failure reaches the subscriber as onError.
        return Observable.fromCallable(() -> mAppDatabaseHelper.getDao(clazz).queryForAll());
    }

    @Override
    public <T> Observable<SparseArray<String>> dict(Class<T> clazz) {
        return null;
    }

    @Override
    public <T> void save(Class<T> clazz, SparseArray<String> codeDisplays) {
    }
}
