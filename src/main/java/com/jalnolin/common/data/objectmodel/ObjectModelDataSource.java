/*
 * Contract for loading dialog item lists, either system modes for a biz value or child types for a
 * parent type and subtype.
 */
package com.jalnolin.common.data.objectmodel;

import com.jalnolin.common.model.DialogItem;

import java.util.List;

import rx.Observable;

public interface ObjectModelDataSource {
    Observable<List<DialogItem>> getSysModeList(int biz);

    Observable<List<DialogItem>> subChildTypes(int ptype, int subtype);
}
