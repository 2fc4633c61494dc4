/*
 * Hosts a monitoring screen inside MainActivity: toolbar menu items switch one frame_layout
 * container between a map, a station list, two grouped station lists and a company statistics
 * page, and also launch scanning, station search, inspection check-in and geographic map screens.
 * The presenter decides which page to show and calls back the show* methods, which hide the other
 * pages, create the target page on first use, and reset toolbar item visibility and titles.
 * Scanned QR text is split on commas and routed by the static SCAN_MODEL_VALUE to defect logging,
 * node binding or device info. Binding a node to a station runs across several callbacks that
 * share mNode, stationId and stationName: bindingStationNode stores the node and opens a station
 * list, onActivityResult stores the chosen station and asks the presenter to relate the two, and
 * bindingSuccess then opens that station's page.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.bind.BindActivity;
import com.jalnolin.application.defect.add.DefectAddActivity;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.gdb.GeoMapActivity;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaFragment;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListFragment;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapFragment;
import com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListFragment;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativeFragment;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.station.stationlist.StationListActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysModelDevice;
import com.jalnolin.common.model.Whether;
import com.jalnolin.common.model.World;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.CommToolbar;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zxing.activity.ScanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MonitorControlFragment extends MvpFragment<MonitorControlView, MonitorControlPresenter>
        implements MonitorControlView {
    /**
     * Intent extra key read from the host activity's intent in onResume to choose which page the
     * presenter starts on; it is removed after reading.
     */
    public static final String FRAGMENT_TO_SHOW = "FRAGMENT_TO_SHOW";
    private final Logger mLogger = Logger.getLogger(getClass());
    /**
     * Scan mode codes compared against SCAN_MODEL_VALUE: 0x3E9 is 1001 (defect log) and 0x3EA is
     * 1002 (binding). SCAN_MODEL_VALUE starts at 0x3EB, which is 1003, the value the device info
     * branches compare as a literal. It is public, static and not final, so the mode is shared by
     * every instance and can be changed from outside; with its initial value the QR handlers take
     * the 1003 branch.
     */
    public static final int MODEL_DEFECT_LOG = 0x3E9;
    public static final int MODEL_BINDING = 0x3EA;
    /**
     * 室内定位：设备信息模式
     */
    public static int SCAN_MODEL_VALUE = 0x3EB;
    /**
     * The child page most recently made visible by a show* method; a picked station is delivered
     * to it, with the fragment currently in frame_layout used instead while this is still null.
     */
    private Fragment currentFragment = null;
    /**
     * Child pages created on first use and then kept for hiding and showing; each stays null until
     * its show* method first runs.
     */
    private MapFragment mapFragment = null;
    private StationListFragment stationListFragment = null;
    private GroupStationListFragment groupStationListFragment = null;
    private GroupStationAreaFragment groupStationAreaFragment = null;
    /**
     * Assigned only when showCompanyStatisticFragment adds a new instance; the other show* methods
     * hide it when it is non-null.
     */
    private CompanyStatisticNativeFragment mCompanyStatisticFragment;
    /**
     * Set in createPresenter, so getComponent returns null until the presenter has been created.
     */
    private MonitorControlComponent mComponent;
    StationSearchAdapter mStationSearchAdapter;
    /**
     * Node number stored by bindingStationNode and formatted into the binding confirmation when
     * the GET_STATION_ID result arrives.
     */
    private int mNode;
    /**
     * Station chosen in the GET_STATION_ID result; bindingSuccess and unbindingSuccess open this
     * station's page two seconds after success. stationId falls back to 0 when the result lacks
     * the extra.
     */
    private String stationName;
    private long stationId;
    /**
     * Set to true by the group and group area menu items before asking the presenter to switch.
     * The group show methods read it to tell a menu toggle apart from a plain presenter call, and
     * clear it after a completed switch.
     */
    private boolean menuClick = false;

    @Nullable
    @BindView(R.id.comm_toolbar)
    CommToolbar mToolbar;

    @Nullable
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it to the container; ButterKnife binds the toolbar
        // and search view in onViewCreated.
        return inflater.inflate(R.layout.fragment_monitor_control, container, false);
    }

    @NonNull
    @Override
    public MonitorControlPresenter createPresenter() {
        // Casts the host to MainActivity, so this fragment works only inside that activity; the
        // sub-component is kept in mComponent and also supplies the presenter.
        mComponent = ((MainActivity) getActivity()).getComponent().monitorControlComponent();
        return mComponent.monitorControlPresenter();
    }

    public MonitorControlComponent getComponent() {
        return mComponent;
    }

    /**
     * Order matters here: views are bound before the toolbar is used, and the menu is inflated
     * before the refresh item is looked up. The refresh item starts hidden until showRefreshMenu
     * is called, and the presenter then adjusts the inflated menu.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getComponent().inject(mToolbar);
        getComponent().inject(mToolbar);
        mToolbar.inflateMenu(R.menu.fragment_station_list);
        mToolbar.setOnMenuItemClickListener(mToolbarMenuItemClickListener);
        // refreshMenu stays null until this line runs, which is why showRefreshMenu and
        // hideRefreshMenu check it for null.
        refreshMenu = mToolbar.getMenu().findItem(R.id.action_refresh);
        hideRefreshMenu();
        presenter.updateMenu(mToolbar.getMenu());
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 扫描二维码
     */
    private void resultQrNew(final String mQrCode) {
        // Handles the text returned by the in-app scanner started from the scan menu item. Modes
        // 1002 and 1006 return at once. In mode 1001, "FR,1,24,88" opens the defect form with
        // obj_type "24" and obj_id "88", while fewer than four fields or a third field of "1000"
        // shows a snackbar. In mode 1003, only exactly four fields starting "FR,1" are accepted:
        // the presenter looks the device up on an IO thread and, back on the main thread, a
        // non-null device opens DeviceInfoActivity.
        if (!TextUtils.isEmpty(mQrCode)) {
            String mData[] = mQrCode.split(",");
            // 1006 is the scan model passed to QrConfig by the scan menu item; in either mode the
            // scanned text is not used here.
            if (SCAN_MODEL_VALUE == MODEL_BINDING || SCAN_MODEL_VALUE == 1006) {
                return;
            } else if (SCAN_MODEL_VALUE == MODEL_DEFECT_LOG) {//日志扫描
                if (mData.length < 4 || "1000".equals(mData[2])) {
                    Snackbar.make(getView(), getString(R.string.dialog_qr_binding_4), Snackbar.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), DefectAddActivity.class);
                    intent.putExtra("obj_type", mData[2]);// 设备类型
                    intent.putExtra("obj_id", mData[3]);
                    startActivity(intent);
                }
            } else if (SCAN_MODEL_VALUE == 1003) {
                //室内定位
                if (mData.length == 4 && "FR".equals(mData[0]) && "1".equals(mData[1])) {
                    // mData is captured by the subscriber, so the type and id fields are parsed to
                    // Integer and Long only when the lookup emits; the name from the response is
                    // passed along as the device name.
                    presenter.startDevInfo(mData[2], mData[3]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<SysModelDevice>(mLogger) {
                        @Override
                        public void onNext(SysModelDevice devInfo) {
                            if (devInfo != null) {
                                Intent intent = new Intent(getContext(), DeviceInfoActivity.class);
                                intent.putExtra("dev_type", Integer.valueOf(mData[2]));
                                intent.putExtra("dev_id", Long.valueOf(mData[3]));
                                intent.putExtra("dev_name", devInfo.name);// 设置名称
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                } else {
                    Snackbar.make(getView(), getString(R.string.dialog_qr_binding_4), Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Asks the presenter for a check-in station and opens its inspection record details.
     * throttleFirst passes the first emission and drops any others that arrive within the
     * following 3 seconds. A null station shows the no-nearby-station snackbar instead.
     */
    public void checkInSpection() {
        presenter.checkIn(getActivity())//观察者在主线程中
                .throttleFirst(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Station>(mLogger) {
                    @Override
                    public void onNext(Station station) {
                        //更新UI
                        if (station == null) {
                            Snackbar.make(getView(), "附近没有站点", Snackbar.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(getActivity(), InspectionStationRecordDetailsActivity.class);
                            intent.putExtra("station_id", station.id);
                            startActivity(intent);
                        }
                    }
                });

    }

    /**
     * Two kinds of result arrive here. The ZXing integration's parseActivityResult returns
     * non-null only for its own scan request code, so that branch handles scanner results; every
     * other result is handled only when resultCode is -1, the value of Activity.RESULT_OK, and
     * only then is the superclass called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //解析二维码/条码
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A "qr_code" extra, when present, takes precedence over the parsed scan contents and
            // is accepted only as a node code.
            String qr_code = data != null ? data.getStringExtra("qr_code") : null;
            if (result != null && qr_code == null) {
                if (result.getContents() != null) {
                    String mQrCode = result.getContents();
                    String mData[] = mQrCode.split(",");
                    // Binding mode accepts two shapes after an "FR" prefix with at least four
                    // fields: "FR,2,24,..." hands the whole text to BindActivity, and
                    // "FR,1,1000,17" asks the presenter to query node 17. A non-numeric fourth
                    // field such as "FR,1,1000,x" shows the invalid-node toast, other "FR" shapes
                    // show the unrecognized-code toast, and text without the prefix or with fewer
                    // fields is ignored.
                    if (SCAN_MODEL_VALUE == MODEL_BINDING) {
                        if ("FR".equals(mData[0]) && mData.length >= 4) {
                            if ("2".equals(mData[1]) && "24".equals(mData[2])) {
                                skipBindActivity(mQrCode);
                            } else if ("1".equals(mData[1]) && "1000".equals(mData[2])) {
                                try {
                                    presenter.query_node(Integer.parseInt(mData[3]));
                                } catch (NumberFormatException e) {
                                    Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_7), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (SCAN_MODEL_VALUE == MODEL_DEFECT_LOG) {//日志扫描
                        // Same rule as the defect branch of resultQrNew, reported with toasts
                        // instead of snackbars.
                        if (mData.length < 4 || "1000".equals(mData[2])) {
                            Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(getContext(), DefectAddActivity.class);
                            intent.putExtra("obj_type", mData[2]);// 设备类型
                            intent.putExtra("obj_id", mData[3]);
                            startActivity(intent);
                        }
                    } else if (SCAN_MODEL_VALUE == 1003) {
                        //室内定位
                        if (mData.length == 4 && "FR".equals(mData[0]) && "1".equals(mData[1])) {
                            // Same device lookup as in resultQrNew; the subscriber reads mData[2]
                            // and mData[3] only after the lookup emits.
                            presenter.startDevInfo(mData[2], mData[3]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<SysModelDevice>(mLogger) {
                                @Override
                                public void onNext(SysModelDevice devInfo) {
                                    if (devInfo != null) {
                                        Intent intent = new Intent(getContext(), DeviceInfoActivity.class);
                                        intent.putExtra("dev_type", Integer.valueOf(mData[2]));
                                        intent.putExtra("dev_id", Long.valueOf(mData[3]));
                                        intent.putExtra("dev_name", devInfo.name);// 设置名称
                                        getActivity().startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (qr_code != null) {
                String mData[] = qr_code.split(",");
                // Accepts only exactly four fields of the form "FR,1,1000,<node>"; any other shape
                // is ignored without a message, and a node that does not parse, e.g.
                // "FR,1,1000,x", shows the invalid-node toast.
                if (mData.length == 4 && "FR".equals(mData[0]) && "1".equals(mData[1]) && "1000".equals(mData[2])) {
                    try {
                        int code = Integer.parseInt(mData[3]);
                        presenter.query_node(code);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_7), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
            }
        } else if (-1 == resultCode) {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                // Returns from the list opened by setIntentStationList. The chosen station is kept
                // in the fields so bindingSuccess can open it later, and the confirmation text is
                // formatted with mNode and the station name; only a confirmed dialog asks the
                // presenter to relate the node to the station.
                case RequestCodes.GET_STATION_ID:
                    if (data != null) {
                        stationName = data.getStringExtra("name");
                        stationId = data.getLongExtra("substation_info_id", 0);
                        String bindingFormat = getResources().getString(R.string.dialog_qr_binding_1);
                        String bindingMessage = String.format(bindingFormat, mNode, stationName);
                        Rx.confirmationDialog(getActivity().getSupportFragmentManager(), bindingMessage)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) presenter.rel_node_station(mNode, stationId);
                                    }
                                });
                    }
                    break;
                // Returns from the StationPickActivity2 search. The station goes to the visible
                // child page when that page implements StationSearchHandler; for any other page
                // the station's own page is opened with its id, name and workspace. When neither
                // currentFragment nor frame_layout holds a fragment, nothing happens.
                case RequestCodes.REQUEST_CODE_PICKER_STATION:
                    Station station = data.getParcelableExtra("SELECTED_STATION");
                    if (station == null) {
                        Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    } else {
                        FragmentManager fm = getChildFragmentManager();
                        if (fm != null) {
                            Fragment fragment = currentFragment;
                            // currentFragment is null until a show* method runs, so the fragment
                            // currently placed in frame_layout is used instead.
                            if (fragment == null) {
                                fragment = fm.findFragmentById(R.id.frame_layout);
                            }
                            if (fragment != null) {
                                if (fragment instanceof StationSearchHandler) {
                                    ((StationSearchHandler) fragment).onSearchStationResult(station);
                                } else {
                                    Intent intent = new Intent(getContext(), StationActivityV2.class);
                                    intent.putExtra("substation_info_id", station.id);
                                    intent.putExtra("name", station.name);
                                    intent.putExtra("workspace", station.workspace);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Passes the full scanned text unchanged to BindActivity as "qr_param".
     */
    private void skipBindActivity(String mQrCode) {
        Intent intent = new Intent(getActivity(), BindActivity.class);
        intent.putExtra("qr_param", mQrCode);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extra is removed after reading so a later resume does not pass the same tag again;
        // presenter.start receives null whenever no page was requested.
        Intent intent = getActivity().getIntent();
        String fragmentTag = intent.getStringExtra(FRAGMENT_TO_SHOW);

        if (fragmentTag != null) {
            intent.removeExtra(FRAGMENT_TO_SHOW);
        }
        presenter.start(fragmentTag);
    }

    @Override
    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    /**
     * Shows station suggestions in the search view. A null list with an empty key clears the
     * adapter. Otherwise the search history saved under key is parsed from JSON and narrowed to
     * the entries that list also contains, compared with Station.equals and kept in history order;
     * e.g. history [A, B, C] against results [B, C, D] gives [B, C]. The adapter receives the full
     * results and this filtered history.
     */
    @Override
    public void setSuggestions(List<Station> list, String key) {
        if (list == null && TextUtils.isEmpty(key)) {
            mStationSearchAdapter.setData(null, null);
            mSearchView.showSuggestions();
        } else {
            Gson gson = new Gson();
            String str = SharePreferenceUtil.getHisStationsString(getContext(), key);
            List<Station> stations = new ArrayList<>();
            List<Station> his;
            if (str != null && !str.isEmpty()) {
                his = gson.fromJson(str, new TypeToken<List<Station>>() {
                }.getType());
                // When every history entry is among the results, the whole history is taken in one
                // step; the loop below yields the same entries one at a time.
                if (list.containsAll(his)) {
                    stations.addAll(his);
                } else {
                    stations.clear();
                    for (Station s : his) {
                        if (list.contains(s)) {
                            stations.add(s);
                        }
                    }
                }
            }
            mStationSearchAdapter.setData(list, stations);
            mSearchView.showSuggestions();
        }
    }

    /**
     * Switches to the map page: the other tracked pages are hidden, and the map is created and
     * added to the back stack with tag "map" the first time, or shown again if hidden. The menu
     * then offers the station list and statistics and hides the map, group and group area items;
     * the geographic map item follows presenter.getShowWorld.
     */
    @Override
    public void showMap() {
        String tag = "map";
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (stationListFragment != null) transaction.hide(stationListFragment);
            if (groupStationListFragment != null) transaction.hide(groupStationListFragment);
            if (groupStationAreaFragment != null) transaction.hide(groupStationAreaFragment);
            if (mCompanyStatisticFragment != null) transaction.hide(mCompanyStatisticFragment);
            if (mapFragment == null) {
                mapFragment = MapFragment.newInstance();
                transaction.add(R.id.frame_layout, mapFragment, tag).addToBackStack(tag);
            } else if (mapFragment.isHidden()) {
                transaction.show(mapFragment);
            }
            currentFragment = mapFragment;
            // commitAllowingStateLoss lets the switch run even after the fragment state has been
            // saved, at the cost of that change not being restored with the saved state.
            transaction.commitAllowingStateLoss();

            Menu menu = mToolbar.getMenu();
            MenuItem action_station_list = menu.findItem(R.id.action_station_list);
            MenuItem action_station_map = menu.findItem(R.id.action_station_map);
            MenuItem action_group = menu.findItem(R.id.action_group);
            MenuItem action_group_area = menu.findItem(R.id.action_group_area);
            MenuItem action_company_statistic = menu.findItem(R.id.action_company_statistic);
            action_company_statistic.setVisible(true);
            action_station_list.setVisible(true);
            action_station_map.setVisible(false);
            action_group.setVisible(false);
            action_group_area.setVisible(false);
            MenuItem action_geo_map = menu.findItem(R.id.action_geo_map);
            action_geo_map.setVisible(presenter.getShowWorld());
        }
    }

    /**
     * The station list acts as the hub: every other switch is offered, and both group items get
     * back their opening titles, which the menu listener compares against to decide whether a
     * click opens a grouped view.
     */
    @Override
    public void showStationList() {
        String tag = "station_list";
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (mapFragment != null) transaction.hide(mapFragment);
            if (groupStationListFragment != null) transaction.hide(groupStationListFragment);
            if (groupStationAreaFragment != null) transaction.hide(groupStationAreaFragment);
            if (mCompanyStatisticFragment != null) transaction.hide(mCompanyStatisticFragment);
            if (stationListFragment == null) {
                stationListFragment = StationListFragment.newInstance();
                transaction.add(R.id.frame_layout, stationListFragment, tag).addToBackStack(tag);
            } else if (stationListFragment.isHidden()) {
                transaction.show(stationListFragment);
            }
            currentFragment = stationListFragment;
            transaction.commitAllowingStateLoss();

            Menu menu = mToolbar.getMenu();
            MenuItem action_station_list = menu.findItem(R.id.action_station_list);
            MenuItem action_station_map = menu.findItem(R.id.action_station_map);
            MenuItem action_group = menu.findItem(R.id.action_group);
            MenuItem action_group_area = menu.findItem(R.id.action_group_area);
            MenuItem action_company_statistic = menu.findItem(R.id.action_company_statistic);
            action_company_statistic.setVisible(true);
            action_group.setTitle(R.string.action_group);
            action_group_area.setTitle(R.string.action_group_area);
            action_station_list.setVisible(false);
            action_station_map.setVisible(true);
            action_group.setVisible(true);
            action_group_area.setVisible(true);
            MenuItem action_geo_map = menu.findItem(R.id.action_geo_map);
            action_geo_map.setVisible(presenter.getShowWorld());
        }
    }

    /**
     * When the grouped list is already visible, a menu click means close: the presenter is asked
     * for the station list and the method returns before committing, so the queued hides are
     * dropped. A call from anywhere else while it is visible does nothing. Otherwise the grouped
     * list is added or shown, and the group item's title becomes the close title, so the next
     * click on that item returns to the plain list.
     */
    @Override
    public void showGroupStationList() {
        String tag = "group_station_list";
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (stationListFragment != null) transaction.hide(stationListFragment);
            if (mapFragment != null) transaction.hide(mapFragment);
            if (groupStationAreaFragment != null) transaction.hide(groupStationAreaFragment);
            if (mCompanyStatisticFragment != null) {
                transaction.hide(mCompanyStatisticFragment);
            }
            if (groupStationListFragment == null) {
                groupStationListFragment = GroupStationListFragment.newInstance();
                transaction.add(R.id.frame_layout, groupStationListFragment, tag).addToBackStack(tag);
            } else if (!groupStationListFragment.isHidden()) {
                if (menuClick) {
                    presenter.doShowStationList();
                }
                return;

            } else {
                transaction.show(groupStationListFragment);
            }
            currentFragment = groupStationListFragment;
            transaction.commitAllowingStateLoss();

            Menu menu = mToolbar.getMenu();
            MenuItem action_station_list = menu.findItem(R.id.action_station_list);
            MenuItem action_station_map = menu.findItem(R.id.action_station_map);
            MenuItem action_group = menu.findItem(R.id.action_group);
            MenuItem action_group_area = menu.findItem(R.id.action_group_area);
            MenuItem action_company_statistic = menu.findItem(R.id.action_company_statistic);
            // The statistics item is hidden in this view, unlike in the area view.
            action_company_statistic.setVisible(false);
            action_station_list.setVisible(false);
            action_group_area.setTitle(R.string.action_group_area);
            action_station_map.setVisible(true);
            action_group.setTitle(R.string.action_group_close);
            action_group_area.setVisible(true);
            MenuItem action_geo_map = menu.findItem(R.id.action_geo_map);
            action_geo_map.setVisible(presenter.getShowWorld());
            menuClick = false;
        }
    }

    /**
     * Same toggle logic as showGroupStationList, applied to the area grouping: the area item
     * carries the close title while this page is visible, and the group item gets back its opening
     * title.
     */
    @Override
    public void showGroupAreaStationList() {
        String tag = "group_station_area_list";
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (stationListFragment != null) transaction.hide(stationListFragment);
            if (mapFragment != null) transaction.hide(mapFragment);
            if (groupStationListFragment != null) transaction.hide(groupStationListFragment);
            if (mCompanyStatisticFragment != null) {
                transaction.hide(mCompanyStatisticFragment);
            }
            if (groupStationAreaFragment == null) {
                groupStationAreaFragment = GroupStationAreaFragment.newInstance();
                transaction.add(R.id.frame_layout, groupStationAreaFragment, tag).addToBackStack(tag);
            } else if (!groupStationAreaFragment.isHidden()) {
                if (menuClick) {
                    presenter.doShowStationList();
                }
                return;
            } else {
                transaction.show(groupStationAreaFragment);
            }
            currentFragment = groupStationAreaFragment;
            transaction.commitAllowingStateLoss();

            Menu menu = mToolbar.getMenu();
            MenuItem action_station_list = menu.findItem(R.id.action_station_list);
            MenuItem action_station_map = menu.findItem(R.id.action_station_map);
            MenuItem action_group = menu.findItem(R.id.action_group);
            MenuItem action_group_area = menu.findItem(R.id.action_group_area);
            MenuItem action_company_statistic = menu.findItem(R.id.action_company_statistic);
            action_company_statistic.setVisible(true);
            action_station_list.setVisible(false);
            action_station_map.setVisible(true);
            action_group.setTitle(R.string.action_group);
            action_group_area.setTitle(R.string.action_group_close);
            action_group_area.setVisible(true);
            MenuItem action_geo_map = menu.findItem(R.id.action_geo_map);
            action_geo_map.setVisible(presenter.getShowWorld());
            menuClick = false;
        }
    }

    /**
     * Unlike the other switches, this works on every child fragment the manager holds rather than
     * on the tracked fields. An existing CompanyStatisticFragment is shown if hidden, every other
     * fragment is hidden, and a new CompanyStatisticNativeFragment is instantiated and added only
     * when none was found, including when the manager holds no fragments.
     */
    @Override
    public void showCompanyStatisticFragment() {
        String tag = CompanyStatisticFragment.TAG;
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            if (fragments == null || fragments.isEmpty()) {
                mCompanyStatisticFragment = (CompanyStatisticNativeFragment) Fragment.instantiate(getContext(), CompanyStatisticNativeFragment.class.getName());
                transaction.add(R.id.frame_layout, mCompanyStatisticFragment, tag).addToBackStack(tag);
            } else {
                boolean hasCreate = false;
                for (int index = 0; index < fragments.size(); index++) {
                    Fragment fragment = fragments.get(index);
                    if (fragment instanceof CompanyStatisticFragment) {
                        hasCreate = true;
                        if (fragment.isHidden()) {
                            transaction.show(fragment);
                        }
                    } else {
                        transaction.hide(fragment);
                    }
                }
                if (!hasCreate) {
                    mCompanyStatisticFragment = (CompanyStatisticNativeFragment) Fragment.instantiate(getContext(), CompanyStatisticNativeFragment.class.getName());
                    transaction.add(R.id.frame_layout, mCompanyStatisticFragment, tag).addToBackStack(tag);
                }
            }
            // When an existing instance was found, currentFragment takes whatever reference
            // mCompanyStatisticFragment holds from an earlier add.
            currentFragment = mCompanyStatisticFragment;
            transaction.commitAllowingStateLoss();

            Menu menu = mToolbar.getMenu();
            MenuItem action_station_list = menu.findItem(R.id.action_station_list);
            MenuItem action_station_map = menu.findItem(R.id.action_station_map);
            MenuItem action_group = menu.findItem(R.id.action_group);
            MenuItem action_group_area = menu.findItem(R.id.action_group_area);
            MenuItem action_company_statistic = menu.findItem(R.id.action_company_statistic);
            // Only the statistics item itself is hidden; the area item gets the close title.
            action_company_statistic.setVisible(false);
            action_station_list.setVisible(true);
            action_station_map.setVisible(true);
            action_group.setTitle(R.string.action_group);
            action_group_area.setTitle(R.string.action_group_close);
            action_group_area.setVisible(true);
            MenuItem action_geo_map = menu.findItem(R.id.action_geo_map);
            action_geo_map.setVisible(presenter.getShowWorld());
            menuClick = false;
        }
    }

    @Override
    public void setNoPermissionChangeNode() {
        Toast.makeText(getContext(), R.string.have_no_permission_change_node, Toast.LENGTH_SHORT).show();
    }

    /**
     * On success a toast shows and, after a 2000 ms delay posted on the toolbar, the page of the
     * station held in stationId and stationName opens; those fields are set only by the
     * GET_STATION_ID result. A failure only shows a toast.
     */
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
    public void setWhether(Whether whethers) {

    }

    @Override
    public void nodeLost() {
        Snackbar.make(getView(), "节点无效", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showGeoMap(boolean show) {
        mToolbar.getMenu().findItem(R.id.action_geo_map).setVisible(show);
    }

    @Override
    public boolean isSearchOpen() {
        // Lets the presenter ask whether the search view is open, e.g. to decide how to handle
        // going back.
        return mSearchView.isSearchOpen();
    }

    @Override
    public void closeSearch() {
        mSearchView.closeSearch();
    }


    /**
     * 菜单事件
     */
    private Toolbar.OnMenuItemClickListener mToolbarMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Each handled item returns true; unknown ids return false so the click can be handled
            // elsewhere, and the refresh item returns what onRefreshMenuClick gives.
            boolean consumed = true;
            switch (item.getItemId()) {
                case R.id.action_scan:
                    // The scanner is configured with scan model 1006, but resultQrNew routes the
                    // content by the static SCAN_MODEL_VALUE, not by this setting.
                    QrManager.getInstance().init(QrConfig.newBuilder().setScanModel(1006).create()).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                        @Override
                        public void onScanSuccess(ScanResult result) {
                            resultQrNew(result.content);
                        }
                    }, ScanActivity.class);
                    break;
                case R.id.action_add:
                    presenter.addStation(getActivity());
                    break;
                case R.id.action_search:
                    // The picked station comes back in onActivityResult under
                    // REQUEST_CODE_PICKER_STATION.
                    Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                    startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
                    break;
                case R.id.action_station_list:
                    presenter.doShowStationList();
                    break;
                case R.id.action_station_map:
                    presenter.doShowMap();
                    break;
                case R.id.action_group:
                    // The item's current title tells which way to toggle: the opening title asks
                    // for the grouped list, and the close title set by showGroupStationList asks
                    // to return to "station_list". menuClick marks the coming show call as a
                    // click.
                    menuClick = true;
                    if (item.getTitle().equals(getString(R.string.action_group))) {
                        presenter.doShowGroupStationList("group_station_list");
                    } else {
                        presenter.doShowGroupStationList("station_list");
                    }
                    break;
                case R.id.action_group_area:
                    // Same title-based toggle for the area grouping, using the titles set by
                    // showGroupAreaStationList.
                    menuClick = true;
                    if (item.getTitle().equals(getString(R.string.action_group_area))) {
                        presenter.doShowGroupAreaStationList("group_station_area_list");
                    } else {
                        presenter.doShowGroupAreaStationList("station_list");
                    }
                    break;
                case R.id.action_company_statistic:
                    presenter.showCompanyStatictic();
                    break;
                case R.id.action_geo_map:
                    // A missing world, or one whose id is 0 or below, shows an error dialog
                    // instead of opening GeoMapActivity.
                    World world = presenter.getWorld();
                    if (world != null && world.getId() > 0) {
                        GeoMapActivity.startActivity(getContext(), world.getId(), world.getName());
                    } else {
                        Rx.confirmationSingleDialogShow(getChildFragmentManager(), "地理图数据获取异常", getString(R.string.ok));
                    }
                    break;
                case R.id.action_inspection:
                    checkInSpection();
                    break;
                case R.id.action_refresh:
                    consumed = onRefreshMenuClick();
                    break;
                default:
                    consumed = false;
            }
            return consumed;
        }
    };

    /**
     * Takes no arguments; the first page comes from FRAGMENT_TO_SHOW on the host activity's
     * intent, read in onResume.
     */
    public static MonitorControlFragment newInstance() {
        return new MonitorControlFragment();
    }

    /**
     * With canUnBind, a dialog formatted with station_name offers two buttons: a true answer opens
     * that station's page after 2000 ms, and a false answer asks the user to type the node number.
     * Only an exact match with the decimal text of node, e.g. "17" for node 17, asks the presenter
     * to unrelate node and substation; a mismatch shows a snackbar. Without canUnBind an
     * informational dialog appears and its answer is ignored.
     */
    @Override
    public void skipStation(int node, boolean canUnBind, long substation, String station_name) {

        String bindingFormat = getResources().getString(R.string.dialog_qr_binding_3);
        if (canUnBind) {//确认解绑，或者跳转节点页面
            bindingFormat = getString(R.string.rel_or_unrel_node);
            String bindingMessage = String.format(bindingFormat, station_name);

            Rx.confirmationDialog(getFragmentManager(), bindingMessage, getString(R.string.unreal), getString(R.string.skip)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        mToolbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setIntentStationInfo(substation, station_name);
                            }
                        }, 2000);
                    } else {
                        String message = getString(R.string.confirm_unbind);
                        String tip = getString(R.string.confirm_unbind_hint);
                        String buttonText = getString(R.string.confirm);
                        Rx.inputDialog(getFragmentManager(), message, "", tip, buttonText).subscribe(new SimpleSubscriber<String>(mLogger) {
                            @Override
                            public void onNext(String aBoolean) {
                                if (aBoolean.equals("" + node)) {
                                    presenter.unRelNode(node, substation);
                                } else {
                                    Snackbar.make(getView(), "二维码识别节点号与输入不一致", Snackbar.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                }
            });
        } else {
			Rx.confirmationDialog(getFragmentManager(), "当前站点已关联节点").subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {

				@Override
				public void onNext(Boolean aBoolean) {
				}
			});
		}
	}

	/**
	 * A false hasNoThisStation shows a no-permission dialog and nothing else. Otherwise node is
	 * stored in mNode before the confirmation, because the station chosen afterwards arrives in a
	 * separate onActivityResult call that reads it.
	 */
	@Override
	public void bindingStationNode(int node, boolean hasNoThisStation) {
		if (!hasNoThisStation) {
			Rx.confirmationDialog(getFragmentManager(), "你没有绑定权限").subscribe(new SimpleSubscriber<Boolean>(MonitorControlFragment.class) {
				@Override
				public void onNext(Boolean aBoolean) {
				}
			});
		} else {
			mNode = node;
			Rx.confirmationDialog(getActivity().getSupportFragmentManager(), getString(R.string.dialog_qr_binding_2))
					.subscribe(new SimpleSubscriber<Boolean>(mLogger) {
						@Override
						public void onNext(Boolean aBoolean) {
							if (aBoolean) {
								setIntentStationList();
							}
						}
					});
		}

	}

	/**
	 * Mirrors unbindingSuccess with snackbars; the delayed page opens for the station chosen in
	 * the GET_STATION_ID result that led to this binding.
	 */
	@Override
	public void bindingSuccess(boolean success) {
		if (success) {
			Snackbar.make(getView(), getString(R.string.dialog_qr_binding_5), Snackbar.LENGTH_LONG).show();
			mToolbar.postDelayed(new Runnable() {
				@Override
				public void run() {
					setIntentStationInfo(stationId, stationName);
				}
			}, 2000);
		} else {
			Snackbar.make(getView(), getString(R.string.dialog_qr_binding_6), Snackbar.LENGTH_LONG).show();
		}
	}

	@Override
	public void showError(String message) {
		Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
	}

	/**
	 * 跳转动环页面
	 */
	private void setIntentStationInfo(long substation, String station_name) {
		// Any exception while building or starting the intent is caught and dropped, so a failed
		// start from one of the delayed runnables does not propagate.
		try {
			Intent intent = new Intent(getContext(), StationActivityV2.class);
			intent.putExtra("name", station_name);
			intent.putExtra("substation_info_id", substation);
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 跳转站点列表选择要绑定的站点
	 */
	private void setIntentStationList() {
		// The chosen station returns to onActivityResult under GET_STATION_ID, which reads the
		// "name" and "substation_info_id" extras.
		Intent intent = new Intent(getContext(), StationListActivity.class);
		startActivityForResult(intent, RequestCodes.GET_STATION_ID);
	}

	/**
	 * Unlike closeSearch, this closes the search view only when it is open.
	 */
	public void closeSearchView() {
		if (mSearchView.isSearchOpen()) {
			mSearchView.closeSearch();
		}
	}

    private MenuItem refreshMenu;

    /**
     * Always consumes the click; the presenter is asked to refresh the stations.
     */
    private boolean onRefreshMenuClick() {
        presenter.refreshStations();
        return true;
    }

    @Override
    public void showRefreshMenu() {
        if (refreshMenu != null) {
            refreshMenu.setVisible(true);
        }
    }

    @Override
    public void hideRefreshMenu() {
        if (refreshMenu != null) {
            refreshMenu.setVisible(false);
        }
    }
}
