/*
 * Fetches a station's node-check errors and folds them into counted groups for the view. loadData
 * requests the error list on an IO thread, stores the whole response in nodeListSave, groups it
 * and delivers the groups on the main thread. changeData and handleData reuse that stored
 * response, so regrouping or toggling the ignored-error filter needs no new request. They yield
 * null until a load has produced a response. getShowGroup supplies the grouping choices whose ids
 * handleData accepts.
 */
package com.jalnolin.application.station.v2.assets.mcu.check.group;

import android.app.Application;
import android.widget.Toast;

import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.NodeError;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NodeCheckErrorGroupPresenter extends MvpBasePresenter<NodeCheckErrorGroupView> implements MvpPresenter<NodeCheckErrorGroupView> {

    public StationsRepository stationsRepository;

    Application application;

    @Inject
    public NodeCheckErrorGroupPresenter(StationsRepository stationsRepository,
                                        Application application) {
        this.stationsRepository = stationsRepository;
        this.application = application;
    }

    public void loadData(boolean isChecked,long stationId,long groupType) {
        // Does nothing when no view is attached; the result is checked again on arrival because
        // the view may detach while the request runs.
        if (getView() != null && isViewAttached()) {
            getView().showLoading(false);
            stationsRepository.checkNodeError(stationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Func1<NodeError.NodeList, List<NodeError.NodeErrorGroup>>() {
                        @Override
                        public List<NodeError.NodeErrorGroup> call(NodeError.NodeList nodeList) {
                            // Saved before grouping because handleData reads this field rather
                            // than the parameter; it is written on an IO thread and read later by
                            // changeData.
                            nodeListSave = nodeList;
                            // A null response yields an empty list, which onNext reports as an
                            // error rather than showing empty content.
                            return nodeList == null ? Collections.<NodeError.NodeErrorGroup>emptyList() : handleData(groupType,isChecked);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<NodeError.NodeErrorGroup>>(NodeCheckErrorGroupPresenter.class) {
                        @Override
                        public void onNext(List<NodeError.NodeErrorGroup> list) {
                            if (getView() != null && isViewAttached()) {
                                if (list==null||list.size()==0){
                                    // Passing true makes Mosby show the message as a light error
                                    // instead of swapping to the error view; the fragment turns
                                    // the exception into its message text.
                                    getView().showError(new Exception("空"),true);
                                }else {
                                    getView().setData(list);
                                    getView().showContent();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Last fetched response, shared by loadData, handleData and changeData; null until the first
     * fetch reaches the map step.
     */
    NodeError.NodeList nodeListSave;
    List<NodeError> nodeErrors;

    /**
     * Grouping ids; each one is offered by getShowGroup and has its own branch in handleData.
     */
    public static class GroupType {
        public static final int RULE = 1;
        public static final int WARN = 2;
        public static final int OBJ_TYPE = 3;
        public static final int OBJ_ID = 4;
        public static final int RDP_TYPE = 5;
        public static final int RDP_ID = 6;
    }

    /**
     * Builds a fresh list on each call, in the order the selection dialog shows it; the fragment
     * uses the first entry as its initial label.
     */
    public List<? extends DialogItem> getShowGroup() {
        List<DialogItem> list = new ArrayList<>();
        list.add(new DialogItem(GroupType.RULE, "事项规则"));
        list.add(new DialogItem(GroupType.WARN, "告警等级"));
        list.add(new DialogItem(GroupType.OBJ_TYPE, "设备类型"));
        list.add(new DialogItem(GroupType.OBJ_ID, "设备编号"));
        list.add(new DialogItem(GroupType.RDP_TYPE, "测点类型"));
        list.add(new DialogItem(GroupType.RDP_ID, "测点编号"));
        return list;
    }

    /**
     * Returns null when no response is stored, and an empty list for a groupType outside 1 to 6.
     */
    public List<NodeError.NodeErrorGroup> handleData(long groupType, boolean isChecked) {
        List<NodeError.NodeErrorGroup> resultList = new ArrayList<>();
        if (nodeListSave != null) {
            // Maps each key to its group so repeated keys reach the same object, while resultList
            // keeps the groups in first-seen order.
            Map<Long, NodeError.NodeErrorGroup> listMap = new HashMap<>();
            List<NodeError> cacheList = new ArrayList<>();
            // Checked keeps only dataList; unchecked appends ignoreList after it, so ignored
            // errors are counted in the same groups.
            if (isChecked) {//不含忽略
                if (nodeListSave.dataList != null && nodeListSave.dataList.size() > 0) {
                    cacheList.addAll(nodeListSave.dataList);
                }
            } else {//全部
                if (nodeListSave.dataList != null && nodeListSave.dataList.size() > 0) {
                    cacheList.addAll(nodeListSave.dataList);
                }
                if (nodeListSave.ignoreList != null && nodeListSave.ignoreList.size() > 0) {
                    cacheList.addAll(nodeListSave.ignoreList);
                }

            }

            NodeError.NodeErrorGroup nodeErrorGroup;
            // For errors with rule_type 7, 7 and 3, the first 7 creates a group named after its
            // rule_name, the second 7 reuses that group, and 3 adds a second group. That gives two
            // groups in that order, with increment called twice on the first and once on the
            // second; the other branches follow the same pattern with a different key.
            if (groupType == GroupType.RULE) {//按规则分组
                for (NodeError nodeErr : cacheList) {
                    // The cast keeps the boxed key a Long, so lookups match the Long keys put into
                    // the map.
                    nodeErrorGroup = listMap.get((long) nodeErr.rule_type);
                    if (nodeErrorGroup == null) {
                        nodeErrorGroup = new NodeError.NodeErrorGroup(nodeErr.rule_name, GroupType.RULE, nodeErr.rule_type);
                        listMap.put((long) nodeErr.rule_type, nodeErrorGroup);
                        resultList.add(nodeErrorGroup);
                    }
                    nodeErrorGroup.increment();
                }
            } else if (groupType == GroupType.WARN) {//按告警分组
                for (NodeError nodeErr : cacheList) {
                    nodeErrorGroup = listMap.get((long) (nodeErr.warn_level));
                    if (nodeErrorGroup == null) {
                        nodeErrorGroup = new NodeError.NodeErrorGroup("告警等级为: " + nodeErr.warn_level, GroupType.WARN, nodeErr.warn_level);
                        listMap.put((long) nodeErr.warn_level, nodeErrorGroup);
                        resultList.add(nodeErrorGroup);
                    }
                    nodeErrorGroup.increment();
                }
            } else if (groupType == GroupType.OBJ_TYPE) {//设备类型
                for (NodeError nodeErr : cacheList) {
                    nodeErrorGroup = listMap.get((long) (nodeErr.objtype));
                    if (nodeErrorGroup == null) {
                        nodeErrorGroup = new NodeError.NodeErrorGroup("设备类型为: " + nodeErr.objtype, GroupType.OBJ_TYPE, nodeErr.objtype);
                        listMap.put((long) nodeErr.objtype, nodeErrorGroup);
                        resultList.add(nodeErrorGroup);
                    }
                    nodeErrorGroup.increment();
                }
            } else if (groupType == GroupType.OBJ_ID) {//设备编号
                for (NodeError nodeErr : cacheList) {
                    nodeErrorGroup = listMap.get((long) (nodeErr.objid));
                    if (nodeErrorGroup == null) {
                        nodeErrorGroup = new NodeError.NodeErrorGroup("设备编号为: " + nodeErr.objid, GroupType.OBJ_ID, nodeErr.objid);
                        listMap.put((long) nodeErr.objid, nodeErrorGroup);
                        resultList.add(nodeErrorGroup);
                    }
                    nodeErrorGroup.increment();
                }
            } else if (groupType == GroupType.RDP_TYPE) {//按测点类型
                for (NodeError nodeErr : cacheList) {
                    nodeErrorGroup = listMap.get((long) nodeErr.pt_objtype);
                    if (nodeErrorGroup == null) {
                        // Only the label uses getRdptType(); the key stays pt_objtype, so groups
                        // are still keyed by the raw value.
                        nodeErrorGroup = new NodeError.NodeErrorGroup("测点类型为: " + nodeErr.getRdptType(), GroupType.RDP_TYPE, nodeErr.pt_objtype);
                        listMap.put((long) nodeErr.pt_objtype, nodeErrorGroup);
                        resultList.add(nodeErrorGroup);
                    }
                    nodeErrorGroup.increment();
                }
            } else if (groupType == GroupType.RDP_ID) {//按测点编号
                for (NodeError nodeErr : cacheList) {
                    nodeErrorGroup = listMap.get((long) nodeErr.pt_objid);
                    if (nodeErrorGroup == null) {
                        nodeErrorGroup = new NodeError.NodeErrorGroup("测点编号为: " + nodeErr.pt_objid, GroupType.WARN, nodeErr.pt_objid);
                        listMap.put((long) nodeErr.pt_objid, nodeErrorGroup);
                        resultList.add(nodeErrorGroup);
                    }
                    nodeErrorGroup.increment();
                }
            }
        }else {
            resultList = null;
        }
        return resultList;
    }

    public void changeData(long groupType, boolean isChecked) {
        // Works only from the stored response, so before any load it passes null, which the
        // fragment ignores, while still calling showContent and showing the toast.
        List<NodeError.NodeErrorGroup> handleData = handleData(groupType, isChecked);
        if (getView() != null && isViewAttached()) {
            getView().setData(handleData);
            getView().showContent();
            // Uses the application context, so the toast does not depend on the fragment's
            // context.
            Toast.makeText(application,"数据已刷新",Toast.LENGTH_SHORT).show();
        }
    }
}
