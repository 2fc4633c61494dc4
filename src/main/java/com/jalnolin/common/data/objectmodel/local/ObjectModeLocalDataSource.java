/*
 * Provides the local object-model data source, which the injector can build with no dependencies.
 * Its two lookups take the same parameters as the remote source but read no stored data.
 */
package com.jalnolin.common.data.objectmodel.local;

import com.jalnolin.common.data.objectmodel.ObjectModelDataSource;
import com.jalnolin.common.model.DialogItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ObjectModeLocalDataSource implements ObjectModelDataSource {
    @Inject public ObjectModeLocalDataSource() {
    }

    @Override public Observable<List<DialogItem>> getSysModeList(int biz) {
        return null;
    }

    @Override public Observable<List<DialogItem>> subChildTypes(int ptype, int subtype) {
        return null;
    }
}
