/*
 * Gives the rest of the app one entry point for trouble records. Each method passes its arguments
 * unchanged to the matching remote source method and returns that Observable as is. Nothing is
 * sent until a subscriber arrives, and any null or false the remote source maps a failure to
 * reaches the caller untouched.
 */
package com.jalnolin.common.data.trouble;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.TroubleDesc;
import com.jalnolin.common.model.TroubleDetails;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Troubles live on the server; every call goes to the remote source.
 */
public class TroubleRepository {

    private final TroubleLocalDataSource mLocalDataSource;
    private final TroubleRemoteDataSource mRemoteDataSource;

    @Inject
    public TroubleRepository(@Local TroubleLocalDataSource localDataSource, @Remote TroubleRemoteDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * Emits the trouble as the server stored it, with its id.
     */
    public Observable<Trouble> addTrouble(Trouble trouble) {
        return mRemoteDataSource.addTrouble(trouble);
    }

    public Observable<Boolean> updateTrouble(Trouble trouble) {
        return mRemoteDataSource.updateTrouble(trouble);
    }

    public Observable<Boolean> deleteTroubleByID(long id) {
        return mRemoteDataSource.deleteTroubleByID(id);
    }

    /**
     * The trouble descriptions of a device type, of every type for -1.
     */
    public Observable<List<TroubleDesc>> troubleDesc(int objType) {
        return mRemoteDataSource.troubleDesc(objType);
    }

    public Observable<TroubleDetails> troubleDetalisById(long id) {
        return mRemoteDataSource.troubleDetailsById(id);
    }

    /**
     * The four longs go on in the order company, station, start, end; since they share one type,
     * swapping two still compiles but sends the wrong query values.
     */
    public Observable<List<Trouble>> troubleList(long company, long station, long start, long end) {
        return mRemoteDataSource.troubleList(company, station, start, end);
    }
}
