/*
 * Loads one physical node for a station, fills the shared SmartNodeBean with two lists of
 * label/value rows and keeps some rows current from a realtime subscription. loaddata gets the
 * current company on an io thread, takes either the given node or the station's nodes, and zips
 * them with the IP-visibility permission so that bean.showIp is set before the list is emitted. On
 * the main thread the first node goes to setSuccessData, which rebuilds phyList and simList, hands
 * the bean to the view and then calls subScribeData, whose updates patch phyList by index and push
 * the bean again.
 */
package com.jalnolin.application.station.smartnode;

import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class SmartNodePresenter extends MvpBasePresenter<SmartNodeView> implements MvpPresenter<SmartNodeView> {


    private final Logger mLogger = Logger.getLogger(SmartNodePresenter.class);
    /**
     * One bean, injected once and changed by every load and realtime update; the view is given
     * this same object each time.
     */
    private SmartNodeBean bean;
    private static final String PHYNODE = "phynode";
    private final PhyNodeRepository phyNodeRepository;
    private final RealDataRepository realDataRepository;
    private final UserCompanyManager userCompanyManager;
    private final PermissionsController permissionsController;

    public SmartNodeBean getBean() {
        return bean;
    }

    @Inject
    public SmartNodePresenter(SmartNodeBean bean, PhyNodeRepository phyNodeRepository, RealDataRepository realDataRepository, UserCompanyManager userCompanyManager, PermissionsController permissionsController) {
        this.bean = bean;
        this.phyNodeRepository = phyNodeRepository;
        this.realDataRepository = realDataRepository;
        this.userCompanyManager = userCompanyManager;
        this.permissionsController = permissionsController;
    }

    public void loaddata(final PhyNode phyNode, boolean pullToRefresh, final long station, final int workSpace) {
        // The view is checked here and again in each callback because results arrive
        // asynchronously and the view may have detached by then.
        if (getView() != null && isViewAttached()) {
            getView().showLoading(false);
            userCompanyManager.currentCompanyId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Long, Observable<List<PhyNode>>>() {
                        @Override
                        public Observable<List<PhyNode>> call(final Long company) {
                            Observable<List<PhyNode>> allNodes;
                            // A null phyNode means fetch every node of the station; a given node
                            // is wrapped in a one-element list so both cases feed the same zip.
                            if (phyNode == null) {
                                allNodes = phyNodeRepository.getAllNodes(station);
                            } else {
                                List<PhyNode> phyNodes = new ArrayList<PhyNode>();
                                phyNodes.add(phyNode);
                                allNodes = Observable.just(phyNodes);
                            }
                            Observable<Boolean> booleanObservable = permissionsController.showPhyNodeIp(company);
                            // zip emits one list per pair of node list and permission flag; if
                            // either source completes without emitting, onNext is never called.
                            return Observable.zip(allNodes, booleanObservable, new Func2<List<PhyNode>, Boolean, List<PhyNode>>() {
                                @Override
                                public List<PhyNode> call(List<PhyNode> phyNodes, Boolean aBoolean) {
                                    // Set here, before the list reaches the main thread, because
                                    // getPhyList reads showIp when it builds rows; a null flag
                                    // counts as false.
                                    bean.showIp = aBoolean == null ? false : aBoolean;
                                    return phyNodes;
                                }
                            });
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<PhyNode>>(mLogger) {
                        @Override
                        public void onNext(List<PhyNode> phyNode) {
                            // Only the first node is shown; a null or empty list is reported to
                            // the view as an error.
                            if (phyNode == null || phyNode.isEmpty()) {
                                if (getView() != null && isViewAttached()) {
                                    getView().showError(new Exception("无数据"), false);
                                }
                            } else {
                                setSuccessData(phyNode.get(0), workSpace, station);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() != null && isViewAttached()) {
                                getView().showError(e, false);
                            }
                        }

                    });
        }
    }

    /**
     * Rebuilds simList from scratch in a fixed row order. The remaining-traffic percentage is
     * remain_data*100/total_data cut to int, so 300 of 1200 gives 25; a total of zero or less
     * skips the division and shows 0 %.
     */
    private void getSimList(PhyNode phyNode) {
        bean.simList.clear();
        bean.simList.add(new TempIteam("SIM卡状态", phyNode.simcard_status));
        bean.simList.add(new TempIteam("总流量(M)", String.valueOf((int) phyNode.total_data)));
        if (phyNode.total_data > 0) {
            int pro = (int) (phyNode.remain_data * 100 / phyNode.total_data);
            bean.simList.add(new TempIteam("剩余流量(M)", String.valueOf((int) phyNode.remain_data), pro, String.valueOf(pro) + " %"));
        } else {
            bean.simList.add(new TempIteam("剩余流量(M)", String.valueOf(0), 0, "0" + " %"));
        }
        bean.simList.add(new TempIteam("更新时间", phyNode.getLast_update()));
        // Node times are in seconds and are multiplied by 1000 for the millisecond formatter; zero
        // or less counts as unset and leaves the value blank.
        if (phyNode.begin_time > 0) {
            bean.simList.add(new TempIteam("开通时间", TimeUtils.timeFormat(phyNode.begin_time * 1000L, "yyyy-MM-dd HH:mm:ss")));
        } else {
            bean.simList.add(new TempIteam("开通时间", ""));
        }
        if (phyNode.end_time > 0) {
            String expired = "";
            // Progress is the share of the begin-to-end span still left: with a 100-day span and
            // 2,160,000 s (25 days) to go, progress is 25 and the label shows 25 days.
            long time_current = Calendar.getInstance().getTimeInMillis() / 1000;
            long remainTime = phyNode.end_time - time_current;
            if (remainTime > 0) {
                int progress = 0;
                progress = (int) (remainTime / (float) (phyNode.end_time - phyNode.begin_time) * 100);
                expired = String.format(Locale.CANADA, "剩余%d天", (int) remainTime / (60 * 60 * 24));
                bean.simList.add(new TempIteam("到期时间", TimeUtils.timeFormat(phyNode.end_time * 1000L, "yyyy-MM-dd HH:mm:ss"), progress, expired));
            } else {
                expired = "已过期";
                bean.simList.add(new TempIteam("到期时间", TimeUtils.timeFormat(phyNode.end_time * 1000L, "yyyy-MM-dd HH:mm:ss"), 101, expired));
            }

        } else {
            bean.simList.add(new TempIteam("到期时间", "", 0, "0" + " %"));
        }
        bean.simList.add(new TempIteam("ICCID号", phyNode.iccid));
        bean.simList.add(new TempIteam("SIM卡卡号", phyNode.simcard_no));
    }

    /**
     * Rebuilds phyList in a fixed order that notifyPhyList depends on: index 1 is the cloud status
     * row, seeded with "-1" until realtime data arrives, and index 3 is the status-change time.
     * The two remote-access rows are added only when the permission check in loaddata set showIp.
     */
    private void getPhyList(PhyNode phyNode, long station) {
        bean.phyList.clear();
        bean.phyList.add(new TempIteam("站点ID", "" + station));
        bean.phyList.add(new TempIteam("云节点状态", "-1"));

        if (phyNode.lasttime > 0) {
            bean.phyList.add(new TempIteam("数据更新时间", TimeUtils.timeFormat(phyNode.lasttime * 1000L, "yyyy-MM-dd HH:mm:ss")));
            bean.phyList.add(new TempIteam("状态变化时间", TimeUtils.timeFormat(phyNode.lasttime * 1000L, "yyyy-MM-dd HH:mm:ss")));
        } else {
            bean.phyList.add(new TempIteam("数据更新时间", " "));
            bean.phyList.add(new TempIteam("状态变化时间", " "));
        }


        bean.phyList.add(new TempIteam("管理机类型", phyNode.subtype_hidden));
        bean.phyList.add(new TempIteam("管理机S/N", String.valueOf(phyNode.id)));
        // An invalid value of 0 marks the node as enabled; any other value shows it as disabled.
        if (phyNode.invalid == 0) {
            bean.phyList.add(new TempIteam("是否启用", "是"));
        } else {
            bean.phyList.add(new TempIteam("是否启用", "否"));
        }
        if (bean.showIp) {
            bean.phyList.add(new TempIteam("TeamViewr ID", phyNode.teamview_id));
            bean.phyList.add(new TempIteam("OpenVPN IP", phyNode.ip_addr));
        }
    }

    /**
     * Order matters: the lists are built before the view gets the bean, and the realtime
     * subscription starts only afterwards because its updates overwrite rows by index.
     */
    public void setSuccessData(PhyNode phyNode, int mWorkspace, long station) {
        if (getView() != null && isViewAttached()) {
            if (phyNode == null) {
                getView().showError(new Exception("无数据"), false);
                return;
            }
            getPhyList(phyNode, station);
            getSimList(phyNode);
            getView().setData(bean);
            getView().showContent();
            subScribeData(phyNode, mWorkspace);
        }
    }


    /**
     * Fields requested from the realtime source and the field that identifies a record;
     * notifyPhyList reads status and TotalVirtualMemory from the result.
     */
    private static final String field = "id,TotalVirtualMemory,status";
    private static final String key = "id";

    /**
     * Subscribes for this one node id, narrowed to int for the request array; each batch is
     * scanned for the record whose id equals the node's, which patches the rows and sends the bean
     * to the view again.
     */
    private void subScribeData(final PhyNode phyNode, int mWorkspace) {
        int[] ids = new int[]{(int) phyNode.id};
        realDataRepository.realDataObservable(0, PHYNODE, field, key, mWorkspace, ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<RealData>>(mLogger) {
                    @Override
                    public void onNext(List<RealData> realDatas) {
                        mLogger.error("智能节点订阅成功");
                        if (realDatas != null && !realDatas.isEmpty()) {
                            for (int i = 0; i < realDatas.size(); i++) {
                                if (phyNode.id == realDatas.get(i).id) {
                                    notifyPhyList(realDatas.get(i));
                                    nofitySimList(realDatas.get(i));
                                    if (getView() != null && isViewAttached()) {
                                        getView().setData(bean);
                                        getView().showContent();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void nofitySimList(RealData realData) {
    }

    /**
     * Replaces rows by position, relying on getPhyList's order; the empty check skips updates that
     * arrive before any list exists. Index 3 is only replaced when stamp is above 1.
     */
    private void notifyPhyList(RealData realData) {
        if (!bean.phyList.isEmpty()) {
            bean.phyList.set(1, new TempIteam("云节点状态", String.valueOf(realData.status)));
            if (realData.stamp > 1)
                bean.phyList.set(3, new TempIteam("状态变化时间", TimeUtils.timeFormat(realData.TotalVirtualMemory * 1000L, "yyyy.MM.dd HH:mm:ss")));

        }
    }

    /**
     * Sets the cancel flag on the realtime repository when the screen goes away.
     */
    public void onDestroy() {
        realDataRepository.setCancledSubscribe(true);
    }
}
