/*
 * Routes each call to one of two injected sources and returns that source's result unchanged.
 * getDao is the only method that combines them. Apart from the two source references the
 * repository holds no state, so the order of calls does not matter.
 */
package com.jalnolin.common.data.datadictionary;

import android.util.SparseArray;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TableInfo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Domains and area names come from the local source. Code lists, table descriptions and
 * dictionary tables come from the server; a dictionary table the server cannot deliver is read
 * from the copy the remote source stored before.
 */
@PerApp
public class DataDictRepository implements DataDictDataSource {

    private final DataDictDataSource mLocalDataSource;
    private final DataDictDataSource mRemoteDataSource;

    /**
     * Parameters come local first, then remote, the reverse of AuthRepository;
     * DataDictRepository_Factory passes them in this order.
     */
    @Inject
    public DataDictRepository(@Local DataDictDataSource localDataSource,
                              @Remote DataDictDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    @Override
    public IFieldInfo fieldInfo(String table, String field) {
        return mLocalDataSource.fieldInfo(table, field);
    }

    @Override
    public List<? extends IDomainItem> domains(String domain) {
        // Answers synchronously from the local source; a domain with no matching array yields an
        // empty list there, not null.
        return mLocalDataSource.domains(domain);
    }

    @Override
    public List<? extends IDomainItem> domainsPast(String domain) {
        return mLocalDataSource.domainsPast(domain);
    }

    @Override
    public String displayValue(String domain, long codeValue) {
        return mLocalDataSource.displayValue(domain, codeValue);
    }

    @Override
    public String displayValuePast(String domain, long codeValue) {
        return mLocalDataSource.displayValuePast(domain, codeValue);
    }

    @Override
    public Observable<List<DataDictItem>> codeList(String table, String field) {
        // Code lists come only from the remote source, so a failure there reaches the subscriber
        // as an error, with no local fallback.
        return mRemoteDataSource.codeList(table, field);
    }

    @Override
    public Observable<TableInfo> tableInfo(int objtype) {
        return mRemoteDataSource.tableInfo(objtype);
    }

    @Override
    public String areaName(int area) {
        return mLocalDataSource.areaName(area);
    }

    @Override
    public Observable<List<Area>> areaList() {
        return mLocalDataSource.areaList();
    }

    @Override
    public Observable<List<Area>> areaList(int parentCode) {
        return mLocalDataSource.areaList(parentCode);
    }

    @Override
    public Observable<List<Area>> areaList(List<Integer> areaCodes) {
        return mLocalDataSource.areaList(areaCodes);
    }

    @Override
    public Observable<List<Area>> areaListOfStations(List<Station> stations) {
        return mLocalDataSource.areaListOfStations(stations);
    }

    @Override
    public <T> Observable<List<T>> getDao(Class<T> clazz) {
        // The local Observable is built here at call time, but the local source wraps its query in
        // fromCallable, so the database is read only if the remote stream errors. An empty remote
        // list is not an error and is passed on as is.
        return mRemoteDataSource.getDao(clazz).onErrorResumeNext(mLocalDataSource.getDao(clazz));
    }

    @Override
    public <T> Observable<SparseArray<String>> dict(Class<T> clazz) {
        // No fallback here: a failing remote dict reaches the subscriber as an error.
        return mRemoteDataSource.dict(clazz);
    }

    @Override
    public <T> void save(Class<T> clazz, SparseArray<String> codeDisplays) {
        // Saving goes only to the local source, never to the server.
        mLocalDataSource.save(clazz, codeDisplays);
    }
}
