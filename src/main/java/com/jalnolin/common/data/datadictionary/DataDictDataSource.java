package com.jalnolin.common.data.datadictionary;

import android.util.SparseArray;

import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TableInfo;

import java.util.List;

import rx.Observable;

/**
 * Code tables (domains) and the server's dictionary tables. Domain lookups answer at once; the
 * rest return Rx Observables.
 */
public interface DataDictDataSource {

    /**
     * Describes one field of a table.
     */
    interface IFieldInfo {
    }

    /**
     * One code of a domain and the text shown for it.
     */
    interface IDomainItem {
        long codeValue();

        String displayValue();
    }

    IFieldInfo fieldInfo(String table, String field);

    List<? extends IDomainItem> domains(String domain);

    List<? extends IDomainItem> domainsPast(String domain);

    String displayValue(String domain, long codeValue);

    String displayValuePast(String domain, long codeValue);

    Observable<List<DataDictItem>> codeList(String table, String field);

    Observable<TableInfo> tableInfo(int objtype);

    String areaName(int area);

    Observable<List<Area>> areaList();

    Observable<List<Area>> areaList(int parentCode);

    Observable<List<Area>> areaList(List<Integer> areaCodes);

    Observable<List<Area>> areaListOfStations(List<Station> stations);

    <T> Observable<List<T>> getDao(Class<T> clazz);

    <T> Observable<SparseArray<String>> dict(Class<T> clazz);

    <T> void save(Class<T> clazz, SparseArray<String> codeDisplays);
}
