/*
 * Drives the operations home screen: a plugin entry grid, a banner carousel, a floating check-in
 * button, QR scanning, and binding a node to a station. onCreateView takes the dependency
 * component from the hosting MainActivity. createPresenter and the toolbar injection both depend
 * on it. onViewCreated binds the views, wires the grid and banner, and opens RxBus badge
 * subscriptions that onDestroy releases. Most actions ask the presenter first, and it answers
 * through the view callbacks here, which open a screen or show a toast. Scan results arrive
 * through the QrManager callback or onActivityResult, are split on commas, and are routed by the
 * static SCAN_MODEL_VALUE.
 */
package com.jalnolin.application.main.v2.operation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.fangxu.allangleexpandablebutton.ButtonData;
import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.assets.AssetsManagerActivity;
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.defect.add.DefectAddActivity;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.electricaltest.ElectricalTestManagerActivity;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlFragment;
import com.jalnolin.application.reactoperation.ReactNativeOperationActivity;
import com.jalnolin.application.settings.about.WebViewActivity;
import com.jalnolin.application.station.stationlist.StationListActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsActivity;
import com.jalnolin.application.toolinspection.ToolsInspectionActivity;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
import com.jalnolin.application.trouble.TroubleManagerActivity;
import com.jalnolin.application.vehicle.VehicleSchedulingActivity;
import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity;
import com.jalnolin.application.workorder.eventmanager.EventSelectActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.yunxin.YunXinLoginActivity;
import com.jalnolin.common.event.DefectBadgeDot;
import com.jalnolin.common.event.InspectionBadgeDot;
import com.jalnolin.common.event.OperationBadge;
import com.jalnolin.common.event.WorkOrderBadgeDot;
import com.jalnolin.common.event.YunXinUnRead;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.model.BannerInfo;
import com.jalnolin.common.model.LocalInspectionRecord;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysModelDevice;
import com.jalnolin.common.utils.ResourceHelper;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.CommToolbar;
import com.jalnolin.common.widget.JsBundleDownLoadDialog;
import com.jalnolin.plugin.TransferEntriesAdapter;
import com.jalnolin.plugin.launcher.LauncherUtil;
import com.jalnolin.plugin.model.Plugin;
import com.jalnolin.plugin.widget.TransferRecyclerView;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.zxing.activity.ScanActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OperationFragment extends MvpLceFragment<TransferRecyclerView, List<Plugin>, OperationTransferView, OperationPresenter>
        implements OperationTransferView, Toolbar.OnMenuItemClickListener, ViewPager.OnPageChangeListener {
    private static final int HOME_GRID_SPAN_COUNT = 3;
    public static final int MODEL_DEFECT_LOG = 1001;//从新缺陷
    public static final int MODEL_BINDING = 1002;//扫描绑定节点
    /**
     * The logger is named after the runtime class and is handed to every SimpleSubscriber in this
     * fragment.
     */
    private final Logger mLogger = Logger.getLogger(getClass());
    /**
     * This field is static and public, so its value is shared by every instance, and both scan
     * paths switch on it. It starts at 1003, the device-lookup case.
     */
    public static int SCAN_MODEL_VALUE = 1003;//默认3

    /**
     * Created on the first click of the local-inspection button and added to rootView once; later
     * clicks only make it visible again.
     */
    private LocalInspectionListView localInspectionListView;
    @Nullable
    @BindView(R.id.root_coordinator)
    CoordinatorLayout rootView;
    @Nullable
    @BindView(R.id.comm_toolbar)
    CommToolbar mToolbar;
    @Nullable
    @BindView(R.id.colapse_toobar)
    CollapsingToolbarLayout colapse_toobar;
    @Nullable
    @BindView(R.id.viewpager)
    XBanner viewpager;
    @Nullable
    @BindView(R.id.rl_viewpager)
    RelativeLayout rl_viewpager;
    @Nullable
    @BindView(R.id.tv_inspection)
    AllAngleExpandableButton tv_inspection;
    @Nullable
    @BindView(R.id.btn_local_inspection)
    AllAngleExpandableButton btnLocalInspection;

    /**
     * Grid adapter for the plugin entries. It is created in onViewCreated after loadData(false),
     * and every badge refresh below targets it.
     */
    private TransferEntriesAdapter adapter;
    /**
     * Five RxBus subscriptions are opened in onViewCreated and kept here so onDestroy can release
     * them.
     */
    private Subscription subscribe;
    private Subscription workOrdersubscribe;
    private Subscription mOperationFreshsubscribe;
    private Subscription mOperationDefectFreshsubscribe;
    private Subscription mOperationInspectionFreshsubscribe;
    //绑定节点
    int mNode;
    /**
     * This pair is assigned only in the GET_STATION_ID result branch. bindingSuccess and
     * unbindingSuccess read it to open the station screen, so before any pick it holds the field
     * defaults.
     */
    String stationName;
    long stationId;
    /**
     * Set in onCreateView before the presenter exists. createPresenter, the toolbar injection and
     * LocalInspectionListView all read it.
     */
    private OperationComponent component;
    /**
     * Holds the last non-empty list passed to setViewPagerData. Banner clicks index into it by
     * position.
     */
    private List<BannerInfo> bannerInfos;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is not MainActivity. The component is
        // fetched here, ahead of onViewCreated, because createPresenter reads it.
        component = ((MainActivity) getActivity())
                .getComponent()
                .operationComponent();
        return inflater.inflate(R.layout.fragment_operation, container, false);
    }

    private boolean canSwipe = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The superclass call creates the presenter and looks up the LCE views (loadingView,
        // contentView, errorView). Every line below that touches them depends on this call running
        // first.
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupActionBar, floatActionBar, the toolbar injection and the
        // banner setup, because each of them dereferences bound fields.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // Both LCE placeholders are hidden up front, so the content view shows with no loading or
        // error state.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        setupActionBar();
        loadData(false);

        // Every adapter hook comes from LauncherUtil or the presenter. reLoadPlugin and the 12306
        // result later replace the plugin loader on this same adapter instance.
        adapter = new TransferEntriesAdapter(this, 3);
        adapter.setPluginLauncher(LauncherUtil.init(this));
        adapter.setILoadPlugin(presenter.getmILoadPlugin());
        adapter.setIPermissonsController(presenter.getmPermissionsController());
        contentView.setAdapter(adapter);
        floatActionBar();
        // The toolbar instance injected here is the bound one, so this call must follow
        // ButterKnife.bind.
        component.inject(mToolbar);
        // Banner models are the image URL strings from setViewPagerData. String.valueOf turns each
        // into the path Picasso loads, scaled to 500 by 200 pixels.
        viewpager.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Picasso.with(getContext())
                        .load(String.valueOf(model))
                        .resize(500, 200)
                        .into((ImageView) view);

            }
        });
        viewpager.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // position follows the order of bannerInfos, the same order setViewPagerData used
                // to build the image list, so the clicked image and its BannerInfo line up.
                final BannerInfo bannerItem = bannerInfos.get(position);
                // Type 1 opens the in-app web view with url and name extras, and type 2 hands the
                // link to ACTION_VIEW; any other type is ignored.
                switch (bannerItem.type) {
                    // open inside the app's web view
                    case 1:
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", bannerItem.intent);
                        intent.putExtra("name", bannerItem.title);
                        startActivity(intent);
                        break;
                    // hand the link to an external viewer
                    case 2:
                        Intent intent1 = new Intent();
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.setAction("android.intent.action.VIEW");
                        // Uri.parse does not check the link, so if no installed app can handle it,
                        // startActivity throws ActivityNotFoundException.
                        Uri content_url = Uri.parse(bannerItem.intent);
                        intent1.setData(content_url);
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
            }
        });
        // Each bus subscription here delivers on the main thread because its handler touches the
        // adapter.
        mOperationFreshsubscribe = RxBus.getDefault().toObservable(WorkOrderBadgeDot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<WorkOrderBadgeDot>(mLogger) {
                    @Override
                    public void onNext(WorkOrderBadgeDot nofityBadgeDot) {
                        // The entry is refreshed twice: by adapter position
                        // (POSITION_WORK_ORDER_MANAGER, index 4) and by the key 131073, the same
                        // key EntriesAdapter passes for the work-order badge.
                        adapter.notifyItemChanged(POSITION_WORK_ORDER_MANAGER);
                        adapter.notifyItem(131073);
                    }
                });
//        缺陷的刷新
        mOperationDefectFreshsubscribe = RxBus.getDefault().toObservable(DefectBadgeDot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DefectBadgeDot>(mLogger) {
                    @Override
                    public void onNext(DefectBadgeDot nofityBadgeDot) {
                        // 131074 is the same key EntriesAdapter uses for the defect manager badge.
                        adapter.notifyItem(131074);
                    }
                });
//        巡检的刷新消息
        mOperationInspectionFreshsubscribe = RxBus.getDefault().toObservable(InspectionBadgeDot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<InspectionBadgeDot>(mLogger) {
                    @Override
                    public void onNext(InspectionBadgeDot nofityBadgeDot) {
                        // 131075 is the same key EntriesAdapter uses for the inspection plan
                        // badge.
                        adapter.notifyItem(131075);
                    }
                });

//       工单的刷新
        workOrdersubscribe = RxBus.getDefault().toObservable(NotifyMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NotifyMessage>(mLogger) {
                    @Override
                    public void onNext(NotifyMessage notifyMessage) {
                        // The grid is refreshed when the added-notification list is null or
                        // non-empty. An empty list leaves it untouched.
                        if (notifyMessage.getNotifiesToAdd() == null || notifyMessage.getNotifiesToAdd().size() > 0) {
                            adapter.notifyItem(131072);
                        }

                    }
                });
        //        云信
        subscribe = RxBus.getDefault().toObservable(YunXinUnRead.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<YunXinUnRead>(mLogger) {
                    @Override
                    public void onNext(YunXinUnRead yunXinUnRead) {
                        // Only a true answer from the presenter refreshes the 131076 entry and
                        // posts OperationBadge(true) to other bus listeners. That key matches the
                        // badge key EntriesAdapter uses for YunXinLoginActivity.
                        presenter.updateYunXinUnRead(yunXinUnRead)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            adapter.notifyItem(131076);
                                            RxBus.getDefault().post(new OperationBadge(true));
                                        }
                                    }
                                });

                    }
                });

    }

    private void floatActionBar() {
        //设置ExpandableButton的Buttons
        List<ButtonData> buttonDatas = new ArrayList<>();
        // Both arrays hold a single element, so the loop builds one button, and index 0 makes it
        // the main button.
        int[] drawable = {R.drawable.ic_inspection_station_basic};
        int[] colors = {R.color.trans_colorPrimary};
        for (int i = 0; i < drawable.length; i++) {
            ButtonData buttonData = ButtonData.buildIconButton(getContext(), drawable[i], 12);
            buttonData.setIsMainButton(i == 0);
            buttonData.setBackgroundColorId(getContext(), colors[i]);
            buttonDatas.add(buttonData);
        }
        tv_inspection.setButtonDatas(buttonDatas);
        // 点击事件的监听处理
        tv_inspection.setButtonEventListener(new ButtonEventListener() {
            @Override
            public void onButtonClicked(int index) {
                switch (index) {
                    default:
                        break;
                }
            }

            @Override
            public void onExpand() {
                // collapse right away through the private method and start the check-in instead
                Class<? extends AllAngleExpandableButton> tvClass = tv_inspection.getClass();
                try {
                    // checkInSpection sits in the same try block. If the lookup or invoke fails,
                    // the exception is only logged at debug level and check-in does not start.
                    Method collapse = tvClass.getDeclaredMethod("collapse");
                    collapse.setAccessible(true);
                    collapse.invoke(tv_inspection);
                    checkInSpection();
                } catch (Exception e) {
                    mLogger.debug(e.getMessage());
                }

            }

            @Override
            public void onCollapse() {
            }
        });

    }

    /**
     * Asks the presenter for the station the user can check in at. throttleFirst keeps the first
     * emission in each 3-second window and drops the rest.
     */
    public void checkInSpection() {
        presenter.checkIn(getActivity())
                .throttleFirst(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Station>(mLogger) {
                    @Override
                    public void onNext(Station station) {
                        // A null station shows the no-station toast. Otherwise the record details
                        // screen opens with station_id set to that station's id.
                        if (station == null) {
                            Toast.makeText(getContext(), "附近没有站点", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getActivity(), InspectionStationRecordDetailsActivity.class);
                            intent.putExtra("station_id", station.id);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs only between onResume and onStop.
        viewpager.startAutoPlay();
        // Local inspection records are reloaded on every resume, and the presenter answers through
        // setInspectionRecords.
        presenter.getLocalInspectionRecords();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewpager.stopAutoPlay();
    }

    /**
     * Adapter positions of grid entries. The work-order position is refreshed by index whenever a
     * WorkOrderBadgeDot arrives.
     */
    public static final int POSITION_YUNXIN_MANAGER = 10;
    public static final int POSITION_INSPECTION_MANAGER = 5;
    public static final int POSITION_DEFECT_MANAGER = 3;
    public static final int POSITION_WORK_ORDER_MANAGER = 4;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for the two handled menu ids and false for any other id.
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.action_inspection:
                checkInSpection();
                break;
            case R.id.action_scan:
                // The scanner is set to scan model 1003, and its result goes to resultQrNew.
                // resultQrNew switches on SCAN_MODEL_VALUE, not on this setting.
                QrManager.getInstance().init(
                        QrConfig.newBuilder()
                                .setScanModel(1003)//全部识别
                                .create()
                ).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(ScanResult result) {
                        resultQrNew(result.content);
                    }
                }, ScanActivity.class);
                break;
            default:
                handle = false;
                break;
        }
        return handle;
    }

    /**
     * Null or empty input returns at once. Otherwise the code is split on commas and handled
     * according to SCAN_MODEL_VALUE, with the same field checks as the scanner branch of
     * onActivityResult.
     */
    private void resultQrNew(String mQrCode) {
        if (null == mQrCode || 0 == mQrCode.length())
            return;
        String mData[] = mQrCode.split(",");
        // In MODEL_BINDING nothing happens on this path. A value outside the three cases is
        // ignored.
        switch (SCAN_MODEL_VALUE) {
            case MODEL_DEFECT_LOG:

                // Needs at least four fields and a third field other than "1000". "FR,1,5,7" opens
                // the defect form with obj_type "5" and obj_id "7", while "FR,1,1000,7" or a
                // three-field code shows the unsupported toast. The first two fields are not
                // checked in this mode.
                if (mData.length < 4 || "1000".equals(mData[2]))//当前类型不支持
                    Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG)//当前类型不支持
                            .show();
                else {//跳转到添加页
                    Intent intent = new Intent(getContext(), DefectAddActivity.class);
                    intent.putExtra("obj_type", mData[2]);
                    intent.putExtra("obj_id", mData[3]);
                    startActivity(intent);
                }
                break;
            case MODEL_BINDING:
                break;
            case 1003:
//                点击快扫识别设备
                if (mData.length == 4 && "FR".equals(mData[0])
                        && "1".equals(mData[1])) {
                    presenter.startDevInfo(mData[2], mData[3])
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<SysModelDevice>(mLogger) {
                                @Override
                                public void onNext(SysModelDevice devInfo) {
                                    // A null device from the presenter opens nothing.
                                    if (null != devInfo) {
                                        Intent intent = new Intent(getContext(), DeviceInfoActivity.class);
                                        // The third and fourth fields must parse as an integer and
                                        // a long here, for example 12 and 345.
                                        intent.putExtra("dev_type", Integer.valueOf(mData[2]));
                                        intent.putExtra("dev_id", Long.valueOf(mData[3]));
                                        intent.putExtra("dev_name", devInfo.name);
                                        getActivity().startActivity(intent);
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Needs mToolbar to be bound, so onViewCreated calls it after ButterKnife.bind.
     */
    private void setupActionBar() {
        mToolbar.inflateMenu(R.menu.fragment_operation);
        mToolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE error text is the throwable's localized message, which can be null.
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public OperationPresenter createPresenter() {
        // Depends on component, which onCreateView sets before the presenter is created.
        return component.presenter();
    }

    @Override
    public void setData(List<Plugin> data) {
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored, so every load goes through the same presenter call.
        presenter.loadData();
    }

    @Override
    public void setCover(String coverimgurl) {

    }

    @Override
    public void setCover(Uri croppedFileUri) {
        // Removes Picasso's cached entry for this URI, so the next load fetches the new cropped
        // image instead of the cached one.
        Picasso.with(getActivity()).invalidate(croppedFileUri);
    }

    @Override
    public void setTitle(String name) {
        mToolbar.setTitle(name);
    }

    @Override
    public void reLoadPlugin() {
        // Replaces the adapter's plugin loader with the presenter's current one. onActivityResult
        // does the same for request code 12306.
        adapter.setILoadPlugin(presenter.getmILoadPlugin());
    }

    /**
     * Called for a node that already belongs to station_name. With canUnBind, a two-choice dialog
     * appears: a true answer opens that station after 2 s, and a false answer asks the user to
     * retype the node number before unbinding. Without canUnBind, an information dialog is shown
     * and its answer is ignored.
     */
    @Override
    public void skipStation(final int node, boolean canUnBind, final long substation, final String station_name) {
        String qr_bind = this.getResources().getString(R.string.dialog_qr_binding_3);

        if (canUnBind) {
            String bindingFormat = getString(R.string.rel_or_unrel_node);
            String bindingMessage = String.format(bindingFormat, station_name);

            Rx.confirmationDialog(getFragmentManager(), bindingMessage, getString(R.string.unreal), getString(R.string.skip))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // Posted on the toolbar, so the station screen opens on the main
                                // thread 2 s after the answer.
                                mToolbar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setIntentStationInfo(substation, station_name);
                                    }
                                }, 2000);
                            } else {
                                // unbinding needs the node number typed in again
                                Rx.inputDialog(getFragmentManager(), getString(R.string.confirm_unbind), "", getString(R.string.confirm_unbind_hint), getString(R.string.confirm))
                                        .subscribe(new SimpleSubscriber<String>(mLogger) {
                                            @Override
                                            public void onNext(String aBoolean) {
                                                // The typed text is compared as a string with the
                                                // decimal node. For node 42 only "42" calls
                                                // unRelNode, whose outcome arrives in
                                                // unbindingSuccess; "042" or " 42" shows the
                                                // mismatch toast.
                                                if (aBoolean.equals("" + node))
                                                    presenter.unRelNode(node, substation);
                                                else
                                                    Toast.makeText(getActivity(), "二维码识别节点号与输入不一致", Toast.LENGTH_SHORT).show();


                                            }
                                        });

                            }
                        }
                    });
        } else {
            Rx.confirmationDialog(getFragmentManager(), "当前站点已关联节点")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                        }
                    });
        }

    }

    /**
     * When hasNoThisStation is false, a no-permission dialog is shown. When true, the node is
     * stored in mNode and, once confirmed, the station list opens for a result, which continues in
     * the GET_STATION_ID branch of onActivityResult.
     */
    @Override
    public void bindingStationNode(int node, boolean hasNoThisStation) {
        if (!hasNoThisStation) {
            Rx.confirmationDialog(getFragmentManager(), "你没有绑定权限")
                    .subscribe(new SimpleSubscriber<Boolean>(MonitorControlFragment.class) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                        }
                    });
        } else {
            mNode = node;
            // mNode must be set before the station list opens, because the result branch formats
            // its message and calls rel_node_station with it.
            Rx.confirmationDialog(getActivity().getSupportFragmentManager(), getString(R.string.dialog_qr_binding_2))
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                setIntentStationList();
                            }
                        }
                    })
            ;
        }


    }

    @Override
    public void nodeLost() {
        Toast.makeText(getContext(), "节点失效", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resetScheduleMemory() {
        saveString("schedule_default_edit_statoin");
        saveString("schedule_default_edit_team");
        saveString("schedule_default_team");
        saveString("schedule_default_person_team");
        saveString("schedule_default_person_people");
        saveString("schedule_default_one_statoin");
        saveString("schedule_default_one_team");
        saveString("schedule_default_time_team");
    }

    @Override
    public void setNoPermissionChangeNode() {
        Toast.makeText(getContext(), R.string.have_no_permission_change_node, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void unbindingSuccess(boolean success) {
        if (success) {
            Toast.makeText(getContext(), getString(R.string.dialog_qr_unbinding_5), Toast.LENGTH_SHORT).show();
            mToolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setIntentStationInfo(stationId, stationName);
                }
            }, 2000);
        } else {
            Toast.makeText(getContext(), getString(R.string.dialog_qr_unbinding_6), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void canMangerStatistics(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), StatisticsActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckAsset(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), AssetsManagerActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckPoc(Boolean aBoolean) {
        if (aBoolean) {
            try {
                PackageManager pm = getActivity().getApplicationContext().getPackageManager();
                Intent LaunchIntent = pm.getLaunchIntentForPackage("com.android.zello");
                startActivity(LaunchIntent);
            } catch (Exception e) {
                Toast.makeText(getContext(), "未安装应用", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Permission answer for the monthly report manager; the presenter's camCheckStatistics call
     * triggers it.
     */
    @Override
    public void camCheckStatistics(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), MonthReportManagerActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckVehicle(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), VehicleSchedulingActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckToolsInspection(Boolean aBoolean) {
        //        通用工具的管理
        if (aBoolean) {
            Intent intent = new Intent(getContext(), ToolsInspectionActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckElectricalTest(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), ElectricalTestManagerActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckDefectManager(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), DefectManagerActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckWorkOrderManager(Boolean aBoolean) {

        if (aBoolean) {
            Intent intent = new Intent(getContext(), WorkorderManagerActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckScheduleManager(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), ScheduleReActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckTourCheckInManager(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), TourCheckInActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every key gets the same value, "-1", through SharePreferenceUtil with this fragment's
     * context, so the fragment must be attached.
     */
    private void saveString(String constant) {
        SharePreferenceUtil.saveString(getContext(), constant, "-1");
    }

    /**
     * RecyclerView adapter for a grid of activity classes given through setData. Each cell's
     * title, icon, badge and click target are derived from the class at its position.
     */
    private class EntriesAdapter extends RecyclerView.Adapter<VHolder> {
        /**
         * Number of columns: each cell takes one third of the parent's width.
         */
        final static int row = 3;
        private Class[] ACTIVITIES;

        @Override
        public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.trans_entry_item_view, parent, false);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (null == lp) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Cells are square and one third of the parent's width. A 360 px wide parent gives 120
            // by 120 px cells, and a parent not yet laid out (width 0) gives zero-size cells.
            int itemwidth = parent.getWidth() / row;
            int itemHeight = parent.getHeight() / ((ACTIVITIES.length % row == 0) ? (ACTIVITIES.length / row) : (ACTIVITIES.length / row + 1));
            lp.width = itemwidth;
            lp.height = lp.width;
            view.setLayoutParams(lp);
            return new VHolder(view);
        }

        @Override
        public void onBindViewHolder(final VHolder holder, final int position) {
            try {

                final Class<?> clazz = ACTIVITIES[position];
                // The title resource is looked up by the lowercase simple class name;
                // DefectManagerActivity becomes "defectmanageractivity". An empty result leaves a
                // recycled cell's previous title in place.
                String name = clazz.getSimpleName().toLowerCase();
                final CharSequence title = ResourceHelper.getText(getContext(), name);
                if (!TextUtils.isEmpty(title)) {
                    holder.mTitle.setText(title);
                }
                // The last position always gets the more icon drawn over presenter.imgs at that
                // index. presenter.imgs needs at least as many entries as the class array.
                if (position == ACTIVITIES.length - 1) {
                    holder.mIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_moreactivity));
                    holder.mIcon.setBackground(ContextCompat.getDrawable(getContext(), presenter.imgs[position]));
                } else {
                    holder.mIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), presenter.imgs[position]));

                }
                // Four classes get badges, each keyed by a number matching the RxBus refresh keys
                // in onViewCreated. Every other cell hides its badge so a recycled view does not
                // keep an old one.
                if (YunXinLoginActivity.class.getName().equals(clazz.getName())) {
                    showBadgeNumber(131076, holder);
                } else if (InspectionsPlanManager.class.getName().equals(clazz.getName())) {
                    showBadgeNumber(131075, holder);
                } else if (com.jalnolin.application.defect.DefectManagerActivity.class.getName().equals(clazz.getName())) {
                    showBadgeNumber(131074, holder);
                } else if (WorkorderManagerActivity.class.getName().equals(clazz.getName())) {
                    showBadgeNumber(131073, holder);
                } else {
                    holder.mTvBadgeDot.setVisibility(View.GONE);
                }
                // Clicks are throttled to one per 2 s. Classes with a permission check go to the
                // presenter, which answers through the matching can... callback; the last cell
                // only shows the permission toast.
                RxView.clicks(holder.itemView)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (position == ACTIVITIES.length - 1) {
                                    Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
                                } else if (YunXinLoginActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canYunXinLogin();
                                } else if (ToolsInspectionActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckToolsInspection();
                                } else if (VehicleSchedulingActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckVehicle();
                                } else if (EventSelectActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckHistoryEvent();
                                } else if (MonthReportManagerActivity.class.getName().equals(clazz.getName())) {
                                    presenter.camCheckStatistics();
                                } else if (ElectricalTestManagerActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckElectricalTest();
                                } else if (TroubleManagerActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckTrouble();
                                } else if (InspectionsPlanManager.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckInspection();
                                } else if (WorkorderManagerActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckWorkOrderManager();
                                } else if (com.jalnolin.application.defect.DefectManagerActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckDefectManager();
                                } else if (AssetsManagerActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckAsset();
                                } else if (TourCheckInActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckTourCheckInManager();
                                } else if (ScheduleReActivity.class.getName().equals(clazz.getName())) {
                                    presenter.canCheckScheduleManager();
                                } else {
                                    // Any class not listed above is started directly, with no
                                    // permission check.
                                    Intent intent = new Intent(getContext(), clazz);
                                    startActivity(intent);
                                }
                            }
                        });
                holder.itemView.setId(-1);
            } catch (Exception e) {
                mLogger.error("", e);
            }
        }

        @Override
        public int getItemCount() {
            // Before setData is called, the grid reports zero items.
            return ACTIVITIES == null ? 0 : ACTIVITIES.length;
        }

        /**
         * Fetches the count for a badge key. The count is always written as the badge text, and 0
         * hides the badge; 3, for example, shows "3".
         */
        private void showBadgeNumber(int type, final VHolder holder) {
            presenter.getWorkOrderBadgeNumber(type)
                    .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                        @Override
                        public void onNext(Integer integer) {
                            holder.mTvBadgeDot.setText(String.valueOf(integer));
                            if (integer == 0) {
                                holder.mTvBadgeDot.setVisibility(View.GONE);
                            } else {
                                holder.mTvBadgeDot.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }

        /**
         * Only replaces the array; nothing is notified here, so the grid shows the new classes
         * only after the adapter is refreshed.
         */
        public void setData(Class[] data) {
            ACTIVITIES = data;

        }


    }


    /**
     * Holder for one grid cell. ButterKnife.bind fills its three optional views through
     * OperationFragment$VHolder_ViewBinding.
     */
    class VHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(android.R.id.icon)
        ImageView mIcon;
        @Nullable
        @BindView(android.R.id.title)
        TextView mTitle;
        @Nullable
        @BindView(R.id.tv_badge_dot)
        TextView mTvBadgeDot;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static OperationFragment newInstance() {
        // No arguments are set, because the fragment reads its dependencies from the hosting
        // MainActivity.
        return new OperationFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; cancelled results are dropped for every request code.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // station picked from the station list for node binding
                case RequestCodes.GET_STATION_ID:
                    // These keys match the ones setIntentStationInfo sends, and a missing id
                    // becomes 0. bindingSuccess and unbindingSuccess read the fields later.
                    stationName = data.getStringExtra("name");
                    stationId = data.getLongExtra("substation_info_id", 0);
                    String bindingFormat = getResources().getString(R.string.dialog_qr_binding_1);
                    // The message combines the node stored by bindingStationNode with the picked
                    // station name. Only a confirmed dialog calls rel_node_station, and its
                    // outcome arrives in bindingSuccess.
                    String bindingMessage = String.format(bindingFormat, mNode, stationName);

                    Rx.confirmationDialog(getActivity().getSupportFragmentManager(), bindingMessage)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        presenter.rel_node_station(mNode, stationId);
                                    }
                                }
                            });

                    break;
                case IntentIntegrator.REQUEST_CODE:
                    // The parsed scanner result is read first, but the qr_code extra decides which
                    // branch runs below.
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    // When the qr_code extra is present, the label branch runs and the scanner
                    // contents are not used.
                    final String qr_code = data.getStringExtra("qr_code");
                    String mData[];
                    // With no extra, a parsed result whose contents are null ends the case
                    // silently. Otherwise the contents are split on commas and routed by
                    // SCAN_MODEL_VALUE.
                    if ((result != null) && (qr_code == null)) {
                        if (result.getContents() != null) {

                            mData = result.getContents().split(",");
                        } else {
                            break;
                        }

                        if (SCAN_MODEL_VALUE == MODEL_BINDING) {
                            // Binding accepts only four-field codes of the form FR,1,1000,N.
                            // "FR,1,1000,42" queries node 42; a non-numeric N shows the
                            // qr_binding_7 toast, and any other shape shows the unsupported toast.
                            if (mData.length == 4 && "FR".equals(mData[0])
                                    && "1".equals(mData[1]) && "1000".equals(mData[2])) {
                                try {
                                    presenter.query_node(Integer.parseInt(mData[3]));
                                } catch (NumberFormatException e) {
                                    Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_7), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                            }
                        } else if (SCAN_MODEL_VALUE == MODEL_DEFECT_LOG) {
                            if (mData.length < 4 || "1000".equals(mData[2]))//当前类型不支持
                                Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG)//当前类型不支持
                                        .show();
                            else {//跳转到添加页
                                Intent intent = new Intent(getContext(), DefectAddActivity.class);
                                intent.putExtra("obj_type", mData[2]);
                                intent.putExtra("obj_id", mData[3]);
                                startActivity(intent);
                            }
                        } else if (SCAN_MODEL_VALUE == 1003) {
//                            点击底部的扫码
                            if (mData.length == 4 && "FR".equals(mData[0])
                                    && "1".equals(mData[1])) {
                                presenter.startDevInfo(mData[2], mData[3])
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SimpleSubscriber<SysModelDevice>(mLogger) {
                                            @Override
                                            public void onNext(SysModelDevice devInfo) {
                                                if (null != devInfo) {
                                                    Intent intent = new Intent(getContext(), DeviceInfoActivity.class);
                                                    intent.putExtra("dev_type", Integer.valueOf(mData[2]));
                                                    intent.putExtra("dev_id", Long.valueOf(mData[3]));
                                                    intent.putExtra("dev_name", devInfo.name);
                                                    getActivity().startActivity(intent);
                                                }
                                            }
                                        });
                            }

                        }
                    } else if (qr_code != null) {
//                        点击标签
                        mData = qr_code.split(",");
                        if (mData.length == 4 && "FR".equals(mData[0])
                                && "1".equals(mData[1]) && "1000".equals(mData[2])) {
                            try {
                                // Any exception from parsing, not only NumberFormatException,
                                // shows the qr_binding_7 toast.
                                int code = Integer.parseInt(mData[3]);
                                presenter.query_node(code);
                            } catch (Exception e) {
                                Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_7), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                    }

                    break;
                // A result for request code 12306 only refreshes the adapter's plugin loader from
                // the presenter.
                case 12306:
                    adapter.setILoadPlugin(presenter.getmILoadPlugin());

                    break;
            }

        }
    }

    /**
     * Formats qr_binding_3 with the station name, shows it as a toast, and opens that station's
     * screen 2 s later on the toolbar's handler.
     */
    @Override
    public void skipStation(final long substation, final String station_name) {
        String qr_bind_s3 = this.getResources().getString(R.string.dialog_qr_binding_3);
        String qr_bind = String.format(qr_bind_s3, station_name);

        Toast.makeText(getContext(), qr_bind, Toast.LENGTH_SHORT).show();
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                setIntentStationInfo(substation, station_name);
            }
        }, 2000);
    }

    @Override
    public void bindingStationNode(int node) {
        mNode = node;
        Rx.confirmationDialog(getActivity().getSupportFragmentManager(), getString(R.string.dialog_qr_binding_2))
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            setIntentStationList();
                        }
                    }
                })
        ;
    }

    /**
     * These extra keys match the ones read back in the GET_STATION_ID result branch.
     */
    private void setIntentStationInfo(long substation, String station_name) {
        Intent intent = new Intent(getContext(), StationActivityV2.class);
        intent.putExtra("name", station_name);
        intent.putExtra("substation_info_id", substation);
        startActivity(intent);

    }

    private void setIntentStationList() {
        Intent intent = new Intent(getContext(), StationListActivity.class);
        // The result continues in the GET_STATION_ID case of onActivityResult.
        startActivityForResult(intent, RequestCodes.GET_STATION_ID);
    }

    @Override
    public void bindingSuccess(boolean success) {
        // On success, waits 2 s after the toast before opening the station picked in the
        // GET_STATION_ID result. On failure, only a toast is shown.
        if (success) {
            Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_5), Toast.LENGTH_SHORT).show();
            mToolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setIntentStationInfo(stationId, stationName);
                        }
                    }
                    , 2000);
        } else {
            Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_6), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void canCheckInspectionManager(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), InspectionsPlanManager.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckTroubleManager(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), TroubleManagerActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void canCheckHistoryManager(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), EventHistoryActivity.class);
            intent.putExtra("filter_station", true);
            intent.putExtra("can_check", false);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goneViewPager() {
        rl_viewpager.setVisibility(View.GONE);
    }

    @Override
    public void setViewPagerData(List<BannerInfo> bannerInfos) {
        // Null or empty hides the banner area and keeps the previous bannerInfos for clicks.
        if (null == bannerInfos || bannerInfos.isEmpty()) {
            rl_viewpager.setVisibility(View.GONE);
            return;
        }
        rl_viewpager.setVisibility(View.VISIBLE);
        this.bannerInfos = bannerInfos;
        List<String> urlStr = new LinkedList<String>();
        List<String> titleStr = new LinkedList<String>();
        // Titles and image URLs are collected in list order. The click listener relies on that
        // order to map a position back to its BannerInfo.
        for (int i = 0; i < bannerInfos.size(); i++) {
            final BannerInfo info = bannerInfos.get(i);
            titleStr.add(info.title);
            urlStr.add(info.image);
        }
        viewpager.setData(urlStr, titleStr);
        // Page dots are hidden for a single banner and shown for two or more.
        if (bannerInfos.size() == 1) {
            viewpager.setPointsIsVisible(false);
        } else {
            viewpager.setPointsIsVisible(true);
        }
    }

    @Override
    public void canYunXinLogin(Boolean aBoolean) {
        if (aBoolean) {
            Intent intent = new Intent(getContext(), YunXinLoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "未分配访问权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setInspectionRecords(final List<LocalInspectionRecord> localInspectionRecords) {
        // Null or empty hides the local-inspection button.
        if (null == localInspectionRecords || localInspectionRecords.isEmpty()) {
            btnLocalInspection.setVisibility(View.GONE);
        } else {
            btnLocalInspection.setVisibility(View.VISIBLE);
            btnLocalInspection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list view is built once, given the component and these records, and
                    // attached to rootView. That click and every later one only set it visible.
                    if (localInspectionListView == null) {
                        localInspectionListView = new LocalInspectionListView(getContext());
                        localInspectionListView.injectComponent(component);
                        localInspectionListView.setMData(localInspectionRecords);
                        rootView.addView(localInspectionListView);
                    }
                    localInspectionListView.setVisibility(View.VISIBLE);

                }
            });

        }
    }

    @Override
    public void skipRNVehicle(boolean isExist) {
        if (isExist) {
            Intent intent = new Intent(getContext(), ReactNativeOperationActivity.class);
            intent.putExtra("js_module_name", "dzws");
            intent.putExtra("js_bundle_file", "vehicle.1.bundle");
            startActivity(intent);
        } else {
            // download the bundle first, then open it
            JsBundleDownLoadDialog.newInstance("https://bundles.example/vehicle.1.zip", new JsBundleDownLoadDialog.DownLoadListener() {
                // After a download, only onCompleted opens the screen; onError and onPause do
                // nothing.
                @Override
                public void onCompleted() {
                    Intent intent = new Intent(getContext(), ReactNativeOperationActivity.class);
                    intent.putExtra("js_module_name", "dzws");
                    intent.putExtra("js_bundle_file", "vehicle.1.bundle");
                    startActivity(intent);
                }

                @Override
                public void onError() {

                }

                @Override
                public void onPause() {

                }
            }).show(getChildFragmentManager(), "jsbundle");

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != subscribe && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (null != workOrdersubscribe && !workOrdersubscribe.isUnsubscribed()) {
            workOrdersubscribe.unsubscribe();
        }
        if (null != mOperationFreshsubscribe && !mOperationFreshsubscribe.isUnsubscribed()) {
            mOperationFreshsubscribe.unsubscribe();
        }
        if (null != mOperationDefectFreshsubscribe && !mOperationDefectFreshsubscribe.isUnsubscribed()) {
            mOperationDefectFreshsubscribe.unsubscribe();
        }
        if (null != mOperationInspectionFreshsubscribe && !mOperationInspectionFreshsubscribe.isUnsubscribed()) {
            mOperationInspectionFreshsubscribe.unsubscribe();
        }
    }
}
