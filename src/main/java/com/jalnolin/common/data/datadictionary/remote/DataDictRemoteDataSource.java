/*
 * Fetches data-dictionary content from a remote HTTP service through Retrofit and turns it into
 * typed results. getDao and dict both read a whole remote table as a raw JSON array. getDao parses
 * it with Gson into objects of the requested class and hands them to storeDict, which copies them
 * into the local ORMLite database in the background. dict instead reduces each row to an integer
 * code and a display string. codeList and tableInfo unwrap the CommonResponse envelope. The
 * Retrofit service, the database helper and one Gson instance are built or injected at
 * construction and shared by these methods.
 */
package com.jalnolin.common.data.datadictionary.remote;

import android.util.SparseArray;

import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.exceptions.IllegalAnnotationException;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TableInfo;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import java.sql.SQLException;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataDictRemoteDataSource implements DataDictDataSource {

    /**
     * Retrofit generates the implementation. Each method sends a GET whose act query parameter
     * selects the server operation, and returns an Observable that yields the decoded response
     * envelope.
     */
    interface DatabaseService {
        @GET("dict")
        Observable<CommonResponse<List<DataDictItem>>> codeList(
                @Query("act") String act,
                @Query("table") String table,
                @Query("field") String field
        );

        @GET("dict")
        Observable<CommonResponse<TableInfo>> tableInfo(
                @Query("act") String act,
                @Query("objtype") int type
        );

        /**
         * Rows come back as an untyped JsonArray so that getDao and dict can parse them into a
         * class that is known only at run time.
         */
        @GET("db")
        Observable<CommonResponse<JsonArray>> readTable(
                @Query("act") String act,
                @Query("table") String table
        );

        @GET("db")
        <T> Observable<CommonResponse<List<T>>> readTable_(
                @Query("act") String act,
                @Query("table") String table
        );
    }

    private final Logger mLogger = Logger.getLogger(getClass());

    private final AppDatabaseHelper mAppDatabaseHelper;

    private final DatabaseService mDatabaseService;

    /**
     * One Gson instance serves every map callback. Gson is thread-safe, so it can be shared even
     * though those callbacks may run on different scheduler threads.
     */
    private final Gson mGson = new Gson();

    @Inject
    DataDictRemoteDataSource(AppDatabaseHelper appDatabaseHelper, Retrofit retrofit) {
        mAppDatabaseHelper = appDatabaseHelper;
        // The service proxy is created once here and reused for every request.
        mDatabaseService = retrofit.create(DatabaseService.class);
    }

    @Override
    public IFieldInfo fieldInfo(String table, String field) {
        return null;
    }

    @Override
    public List<? extends IDomainItem> domains(String domain) {
        return null;
    }

    @Override
    public List<? extends IDomainItem> domainsPast(String domain) {
        return null;
    }

    @Override
    public String displayValue(String domain, long codeValue) {
        return null;
    }

    @Override
    public String displayValuePast(String domain, long codeValue) {
        return null;
    }

    @Override
    public Observable<List<DataDictItem>> codeList(String table, String field) {
        // A missing response, or one not flagged success, is mapped to a null item rather than an
        // error, so subscribers must handle a null list.
        return mDatabaseService.codeList("codeList", table, field).map(response -> {
            if (response != null && response.success) {
                return  response.data;
            }
            return null;
        });
    }

    @Override
    public Observable<TableInfo> tableInfo(int objtype) {
        // Uses the same unwrapping rule as codeList: the item is the data field on success and
        // null otherwise.
        return mDatabaseService.tableInfo("getTableObject", objtype).map(new Func1<CommonResponse<TableInfo>, TableInfo>() {
            @Override
            public TableInfo call(CommonResponse<TableInfo> response) {
                if (response != null && response.success) {
                    return response.data;
                }
                return null;
            }
        });
    }

    @Override
    public String areaName(int area) {
        return null;
    }

    @Override
    public Observable<List<Area>> areaList() {
        return null;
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

    /**
     * Utils derives the remote table name from clazz. The whole table is read, parsed into a List
     * of clazz, and emitted right after the local store is started, without waiting for that store
     * to finish.
     */
    @Override
    public <T> Observable<List<T>> getDao(Class<T> clazz) {
        String tableName = Utils.extractRemoteTableName(clazz);
        return mDatabaseService.readTable("read_table",
                tableName)
                .map(new Func1<CommonResponse<JsonArray>, List<T>>() {
                    @Override
                    public List<T> call(CommonResponse<JsonArray> jsonArrayCommonResponse) {
                        // The generic T is erased at run time, so this hand-built
                        // ParameterizedType tells Gson the target is List<clazz>. For clazz = Area
                        // it describes List<Area>, and Gson builds Area objects instead of generic
                        // maps.
                        List<T> objs = mGson.fromJson(jsonArrayCommonResponse.data, new ParameterizedType() {
                            @Override
                            public Type[] getActualTypeArguments() {
                                return new Type[]{clazz};
                            }

                            @Override
                            public Type getOwnerType() { return null; }

                            @Override
                            public Type getRawType() { return List.class; }
                        });
                        storeDict(objs, clazz);
                        return objs;
                    }
                });

    }

    /**
     * Writes objs into the local table for clazz on an io thread and returns at once. Failures are
     * only logged and never reach the caller. If createIfNotExists throws a java.sql
     * SQLException for a row, that row gets one plain create attempt. Other rows go on regardless.
     */
    public <T> void storeDict(final List<T> objs, final Class<T> clazz) {
        // The single dummy emission exists only to run onNext once on an io thread, off the
        // caller's thread.
        Observable.just("").subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new SimpleSubscriber<String>(mLogger){
            @Override
            public void onNext(String s) {
                try {
                    // The table is created before the DAO is used, so the first sync of a class
                    // works on a fresh database.
                    TableUtils.createTableIfNotExists(mAppDatabaseHelper.getConnectionSource(), clazz);
                    final Dao<T, ?> objDAO = mAppDatabaseHelper.getDao(clazz);
                    for (T obj : objs) {
                        try {
                            // ORMLite's createIfNotExists looks the row up by its id and inserts
                            // only when that id is absent, so repeated syncs do not duplicate rows
                            // that share an id.
                            objDAO.createIfNotExists(obj);
                        } catch (SQLException e) {
                            mLogger.error("createIfNotExists@" + Thread.currentThread().getName(), e);
                            try {
                                objDAO.create(obj);
                            } catch (Exception e1) {
                                mLogger.error("create@" + Thread.currentThread().getName(), e1);
                            }
                        }
                    }
                } catch (Exception e) {
                    mLogger.error(Thread.currentThread().getName(), e);
                }
            }
        });

    }

    /**
     * Builds a code-to-display map for clazz from the remote table. The two fields are found
     * through Utils. If their annotations are invalid, a single null is emitted instead of an
     * error. Each JSON element is parsed into clazz, and both fields are then read by reflection.
     */
    @Override
    public <T> Observable<SparseArray<String>> dict(final Class<T> clazz) {
        final String tableName = Utils.extractRemoteTableName(clazz);

        final Field codeValueField;
        final Field displayField;
        try {
            codeValueField = Utils.extractCodeValueField(clazz);
            displayField = Utils.extractDisplayValueField(clazz);
        } catch (IllegalAnnotationException e) {
            mLogger.error("", e);
            return Observable.just(null);
        }

        // The request runs on a new thread, and the map callback follows on that thread.
        return mDatabaseService.readTable("read_table", tableName)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<CommonResponse<JsonArray>, SparseArray<String>>() {
                    @Override
                    public SparseArray<String> call(CommonResponse<JsonArray> jsonArrayCommonResponse) {
                        if (jsonArrayCommonResponse != null && jsonArrayCommonResponse.success) {
                            Class<?> fieldClazz = displayField.getType();
                            SparseArray<String> data = new SparseArray<>();
                            // If two elements share a code, SparseArray.put overwrites the entry,
                            // so the later element wins.
                            for (JsonElement jsonElement : jsonArrayCommonResponse.data) {
                                // Each row is parsed alone because clazz is a plain Class, and
                                // that is enough for Gson here.
                                final T objs = mGson.fromJson(jsonElement, clazz);

                                try {
                                    // The code becomes the SparseArray key, so the field must be
                                    // readable as an int.
                                    int codeValue = codeValueField.getInt(objs);

                                    // This placeholder stays in the map whenever the display
                                    // field's type is not one of the types handled below.
                                    String displayValue = "?";

                                    if (fieldClazz == String.class) {
                                        // A null String display value is stored as null.
                                        displayValue = (String) displayField.get(objs);
                                    } else if (fieldClazz == int.class || fieldClazz == Integer.class) {
                                        // Numbers are rendered through String.valueOf. A Double
                                        // display value of 1.5 gives "1.5", and a code of 3 then
                                        // yields the entry 3 -> "1.5".
                                        displayValue = String.valueOf(displayField.get(objs));
                                    } else if (fieldClazz == long.class || fieldClazz == Long.class) {
                                        displayValue = String.valueOf(displayField.get(objs));
                                    } else if (fieldClazz == double.class || fieldClazz == Double.class) {
                                        displayValue = String.valueOf(displayField.get(objs));
                                    } else if (fieldClazz == float.class || fieldClazz == Float.class) {
                                        displayValue = String.valueOf(displayField.get(objs));
                                    }

                                    data.put(codeValue, displayValue);
                                } catch (IllegalAccessException e) {
                                    mLogger.error("", e);
                                }
                            }

                            return data;
                        }
                        // A missing response, or one not flagged success, produces a null map.
                        return null;
                    }
                });
    }

    @Override
    public <T> void save(final Class<T> clazz, final SparseArray<String> codeDisplays) {
        throw new RuntimeException();
    }
}
