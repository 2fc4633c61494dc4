/*
 * Implements ObjectModelDataSource by forwarding both queries to the injected remote source and
 * returning its Observables unchanged. No caching or merging with the local source happens in
 * these methods.
 */
package com.jalnolin.common.data.objectmodel;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.model.DialogItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ObjectModelRepository implements ObjectModelDataSource {
    private final ObjectModeLocalDataSource mLocalDataSource;
    private final ObjectModeRemoteDataSource mRemoteDataSource;

    @Inject
    public ObjectModelRepository(@Local ObjectModeLocalDataSource objectModeLocalDataSource, @Remote ObjectModeRemoteDataSource objectModeRemoteDataSource) {
        mLocalDataSource = objectModeLocalDataSource;
        mRemoteDataSource = objectModeRemoteDataSource;
    }


    @Override
    public Observable<List<DialogItem>> getSysModeList(int biz) {
        return mRemoteDataSource.getSysModeList(biz);
    }

    @Override
    public Observable<List<DialogItem>> subChildTypes(int ptype, int subType) {
        return mRemoteDataSource.subChildTypes(ptype, subType);
    }
}
