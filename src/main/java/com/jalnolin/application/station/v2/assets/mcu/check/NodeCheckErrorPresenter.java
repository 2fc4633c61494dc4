/*
 * Loads a station's node check errors, filters and sorts them for one selected group, and lets the
 * user ignore or restore single nodes. loadData fetches the list off the main thread, caches it in
 * nodeList and passes it to handleData. handleData rebuilds dataMap and ignoreMap and returns the
 * filtered, sorted rows for the view. changeData and updateIgnoreNode reuse the cached nodeList
 * without refetching, so they rely on loadData having stored a result. updateIgnoreNode sends the
 * ignore change to the server and, only on success, moves the node between the two cached lists
 * before refreshing the view.
 */
package com.jalnolin.application.station.v2.assets.mcu.check;

import android.app.Application;
import android.widget.Toast;

import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.datcheck.DatCheckRequest;
import com.jalnolin.common.data.datcheck.DatCheckResponse;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.NodeError;
import com.jalnolin.common.model.SysModelDevice;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NodeCheckErrorPresenter extends MvpBasePresenter<NodeCheckErrorView> implements MvpPresenter<NodeCheckErrorView> {

    /**
     * Last result from checkNodeError, with dataList holding non-ignored rows and ignoreList
     * ignored ones. handleData reads it, and updateIgnoreNode edits its lists in place.
     */
    NodeError.NodeList nodeList = null;
    /**
     * Used as a set whose values are unused placeholders, rebuilt on each handleData call. Lookups
     * rely on NodeError's equals and hashCode, and both isIgnore and the sort comparator read it.
     */
    Map<NodeError, Object> dataMap = new HashMap<>();
    Map<NodeError, Object> ignoreMap = new HashMap<>();

    public StationsRepository stationsRepository;
    DevicesRepository mDevicesRepository = null;
    DatCheckResponse mDatCheckResponse = null;
    Application application;
    private final DataSetRepository dataSetRepository;

    /**
     * True for a node not yet ignored (in dataList): its row offers the ignore action.
     */
    public boolean isIgnore(NodeError node) {
        return dataMap.containsKey(node);
    }

    @Inject
    public NodeCheckErrorPresenter(StationsRepository stationsRepository, DevicesRepository devicesRepository
            , DatCheckResponse datCheckResponse, DataSetRepository dataSetRepository, Application application) {
        this.stationsRepository = stationsRepository;
        mDevicesRepository = devicesRepository;
        mDatCheckResponse = datCheckResponse;
        this.application = application;
        this.dataSetRepository = dataSetRepository;
    }

    /**
     * Re-filters the cached nodeList for a new group or checkbox state without a network call.
     * Before any load, handleData returns an empty list, which is shown as content.
     */
    public void changeData(NodeError.NodeErrorGroup group, boolean isChecked) {
        List<NodeError> nodeErrors = handleData(isChecked, group);
        if (getView() != null && isViewAttached()) {
            getView().setData(nodeErrors);
            getView().showContent();
            Toast.makeText(application, "数据已刷新", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取设备属性（设备型号）
     */
    public Observable<SysModelDevice> getDevInfoObserable(int objtype, int objid) {
        // Returns the repository's Observable unchanged; the caller chooses schedulers and
        // subscribes.
        return dataSetRepository.readObject(objtype, objid);
    }

    public void loadData(final boolean isChecked, long stationId, final NodeError.NodeErrorGroup group, int groupType) {
        if (getView() != null && isViewAttached()) {
            // Passing false asks for the full loading state rather than a pull-to-refresh
            // indicator.
            getView().showLoading(false);
            stationsRepository.checkNodeError(stationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).map(new Func1<NodeError.NodeList, List<NodeError>>() {
                @Override
                public List<NodeError> call(NodeError.NodeList nodeList) {
                    // Stored even when null, so later changeData and updateIgnoreNode calls work
                    // from the latest server result.
                    NodeCheckErrorPresenter.this.nodeList = nodeList;
                    return (nodeList == null) ? Collections.<NodeError>emptyList() : handleData(isChecked, group);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<NodeError>>(NodeCheckErrorPresenter.class) {
                        @Override
                        public void onNext(List<NodeError> list) {
                            if (getView() != null && isViewAttached()) {
                                // An empty result is shown as an error state rather than an empty
                                // content view. This covers both a server response with no list
                                // and a group that matched no row.
                                if (list == null || list.size() == 0) {
                                    getView().showError(new Exception("空"), true);
                                } else {
                                    getView().setData(list);
                                    getView().showContent();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Keeps the rows whose field, chosen by group.type, equals group.key: 1 compares rule_type, 2
     * warn_level, 3 objtype, 4 objid, 5 pt_objtype and 6 pt_objid. Any other type yields an empty
     * list. When isChecked is true, rows come from dataList only; when false, from dataList then
     * ignoreList. Example: type 2, key 3 and isChecked false keeps every non-null row with
     * warn_level 3 from both lists.
     */
    List<NodeError> handleData(boolean isChecked, NodeError.NodeErrorGroup group) {
        List<NodeError> list = new ArrayList<>();
        // Cleared even when nodeList is null, so isIgnore never reports rows left over from an
        // earlier load.
        dataMap.clear();
        ignoreMap.clear();
        if (nodeList != null) {
            List<NodeError> cacheList = new ArrayList<>();
            for (NodeError item : nodeList.getNotNullList(nodeList.dataList)) {
                if (item != null) dataMap.put(item, "");
            }
            for (NodeError item : nodeList.getNotNullList(nodeList.ignoreList)) {
                if (item != null) ignoreMap.put(item, "");
            }
            if (isChecked) {
                cacheList.addAll(nodeList.getNotNullList(nodeList.dataList));
            } else {
                cacheList.addAll(nodeList.getNotNullList(nodeList.dataList));
                cacheList.addAll(nodeList.getNotNullList(nodeList.ignoreList));
            }
            for (NodeError node : cacheList) {
                if (node != null) {
                    if (group.type == GroupType.RULE) {
                        if (node.rule_type == group.key) list.add(node);
                    } else if (group.type == 2) {
                        if (node.warn_level == group.key) list.add(node);
                    } else if (group.type == 4) {
                        if (node.objid == group.key) list.add(node);
                    } else if (group.type == 3) {
                        if (node.objtype == group.key) list.add(node);
                    } else if (group.type == 6) {
                        if (node.pt_objid == group.key) list.add(node);
                    } else if (group.type == 5) {
                        if (node.pt_objtype == group.key) list.add(node);
                    }
                }
            }
            //排序
            Collections.sort(list, new Comparator<NodeError>() {
                @Override
                public int compare(NodeError nodeError, NodeError t1) {
                    // only non-ignored entries are ordered among themselves; they come before ignored ones
                    boolean inData = dataMap.containsKey(nodeError), t1InData = dataMap.containsKey(t1);
                    if (inData && t1InData) {
                        if (nodeError.objtype != t1.objtype) return nodeError.objtype - t1.objtype;
                        if (nodeError.objid != t1.objid) return nodeError.objid - t1.objid;
                        if (nodeError.pt_objtype != t1.pt_objtype) return nodeError.pt_objtype - t1.pt_objtype;
                        return nodeError.pt_objid - t1.pt_objid;
                    }
                    if (inData != t1InData) return inData ? -1 : 1;
                    return 0;
                }
            });
        }
        return list;
    }

    /**
     * The ignore key uses pt_objtype and pt_objid when pt_objid is positive, otherwise the node's
     * own objtype and objid. checked true sends addIgnore and false sends deleteIgnore.
     */
    public void updateIgnoreNode(final NodeError node, final boolean checked) {
        DatCheckRequest.CheckIgnore ignore;
        if (node.pt_objid > 0) {
            ignore = new DatCheckRequest.CheckIgnore(node.station, node.pt_objtype, node.pt_objid);
        } else {
            ignore = new DatCheckRequest.CheckIgnore(node.station, node.objtype, node.objid);
        }
        Observable<CommonResponse> observable = null;
        if (checked) {
            observable = mDatCheckResponse.addIgnore(ignore);
        } else {
            observable = mDatCheckResponse.deleteIgnore(ignore);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse>(NodeCheckErrorPresenter.class) {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // The toast and the local list moves below both depend on code 0.
                        if (commonResponse.code == 0) {
                            Toast.makeText(application, "success", Toast.LENGTH_SHORT).show();
                        } else {
                            return;
                        }
                        // On success the node moves in the cached lists, so the view updates
                        // without a refetch: checked moves it from dataList to ignoreList,
                        // unchecked does the reverse. A null ignoreList is first replaced by a new
                        // list and stored back. remove drops only the first element equal to node.
                        List<NodeError> cacheList, cacheAddList;
                        if (checked) {
                            cacheList = nodeList.dataList;
                            cacheAddList = (nodeList.ignoreList == null) ? new ArrayList<NodeError>() : nodeList.ignoreList;
                            nodeList.ignoreList = cacheAddList;
                        } else {
                            cacheList = (nodeList.ignoreList == null) ? new ArrayList<NodeError>() : nodeList.ignoreList;
                            cacheAddList = nodeList.dataList;
                            nodeList.ignoreList = cacheList;
                        }
                        cacheList.remove(node);
                        cacheAddList.add(node);
                        if (getView() != null && isViewAttached()) {
                            // Re-filters with the view's current checkbox state and group. The
                            // moved node then either drops out or goes after the non-ignored rows.
                            getView().setData(handleData(getView().getIsChecked(), getView().getGroupItem()));
                            getView().showContent();
                        }
                    }
                });
    }

    /**
     * Only the rule-type code is named; handleData compares group.type with the literals 2 to 6
     * for the other fields.
     */
    static class GroupType {
        public static final int RULE = 1;
    }
}
