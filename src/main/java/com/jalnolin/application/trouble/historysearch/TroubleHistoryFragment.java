/*
 * Shows the history of troubles as a pull-to-refresh list, with a dropdown for choosing a station
 * and a time range. On the first load, while the container has no company id, it fetches the
 * dropdown's filter data, wires the dropdown's callbacks, applies any station passed in the
 * activity intent and then asks the presenter to query. Later loads go straight to getNewListData.
 * The list adapter is built over the presenter Container's troubleList, and setData only notifies
 * it. Station picking runs through a separate activity whose result updates both the container and
 * the dropdown.
 */
package com.jalnolin.application.trouble.historysearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.inspections.inspectionsplan.RefreshChildFragment;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.trouble.TroubleManagerActivity;
import com.jalnolin.application.trouble.details.TroubleDetailsActivity;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.jalnolin.common.widget.screenview.defectscreen.DefectDropdownLayout;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TroubleHistoryFragment extends MvpLceFragment<SwipeRefreshLayout, Container, TroubleHistoryView, TroubleHistoryPresenter> implements TroubleHistoryView, SwipeRefreshLayout.OnRefreshListener, RefreshChildFragment {
    /**
     * Intent extras read from the host activity in loadData; a non-empty name turns off station
     * choice through setStationEnable(false).
     */
    public final static String STATION_NAME = "station_name";
    public final static String STATION_ID = "station_id";

    @Nullable
    @BindView(R.id.ry_trouble)
    RecyclerView ryTrouble;

    private final Logger mLogger = Logger.getLogger(TroubleHistoryFragment.class);

    @Nullable
    @BindView(R.id.dropdown)
    DefectDropdownLayout dropdown;
    /**
     * Built over the presenter container's troubleList; setData only calls notifyDataSetChanged on
     * it.
     */
    private CommonAdapter<Trouble> mAdapter;

    private Container mContainer;

    /**
     * Kept so onDestroyView can cancel a pending dropdown load whose callback touches the dropdown
     * view.
     */
    private Subscription mDropDownSubscription;

    public static Fragment newInstance() {
        return new TroubleHistoryFragment();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trouble_history_search, container, false);
    }

    /**
     * Order matters here. ButterKnife must bind before the views are used, and initData must set
     * mContainer before the adapter's convert reads it. loadData comes last, after the adapter
     * exists, because setData notifies the adapter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initData();
        contentView.setRefreshing(false);
        contentView.setEnabled(true);
        contentView.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        contentView.setOnRefreshListener(this);
        ryTrouble.setLayoutManager(new LinearLayoutManager(getContext()));
        ryTrouble.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));

        ryTrouble.setAdapter(mAdapter = new CommonAdapter<Trouble>(getActivity(), R.layout.item_trouble_list, presenter.getContainer().troubleList) {
            @Override
            public void convert(final ViewHolder holder, final Trouble trouble) {
                // find_date is a string holding seconds; it is parsed and multiplied by 1000 to
                // get milliseconds before formatting.
                holder.setText(R.id.text2_time, TimeUtils.timeFormat(Long.valueOf(trouble.find_date) * 1000, "yyyy.MM.dd HH:mm:ss"));
                // Builds the same summary as the details screen: an unknown info code gives an
                // empty description, and non-station rows put obj_name first. For example, station
                // "S1", obj_type 2, obj_name "Inv3", description "Overheat" and more_info "fan"
                // give "【S1】Inv3 Overheat fan".
                String content;
                //若为电站型或者站内其他类型
                if (trouble.obj_type == 1) {
                    content = (mContainer.desc.get(trouble.info) == null ? "" : mContainer.desc.get(trouble.info).dispValue) + " " + trouble.more_info;
                } else {
                    content = (trouble.obj_name + " " + (mContainer.desc.get(trouble.info) == null ? "" : mContainer.desc.get(trouble.info).dispValue) + " " + trouble.more_info);
                }
                content = String.format(Locale.US, "【%s】%s", trouble.station_name, content);
                holder.setText(R.id.text3, content);
                // The type label comes from typeSparry keyed by obj_type; when there is no entry,
                // text1 is not set here.
                DialogItem item = mContainer.typeSparry.get(trouble.obj_type);
                if (item != null) {
                    holder.setText(R.id.text1, item.name);
                }

                final String FFC9C8C8 = "#FFC9C8C8";
                // Status picks the two badge texts and styles: 1 is not relieved but confirmed, 3
                // is relieved and confirmed, and any other value is neither. Red marks not
                // relieved and yellow marks not confirmed.
                if (trouble.status == 1) {//未解除已确认
                    holder.setText(R.id.relieve, mContainer.notRelieveString);
                    holder.setText(R.id.affirm, mContainer.prospectString);
                    holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"));
                    holder.setTextColor(R.id.affirm, Color.parseColor(FFC9C8C8));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray);
                } else if (trouble.status == 3) {//已解除已确认
                    holder.setText(R.id.relieve, mContainer.relieveString);
                    holder.setText(R.id.affirm, mContainer.prospectString);
                    holder.setTextColor(R.id.relieve, Color.parseColor(FFC9C8C8));
                    holder.setTextColor(R.id.affirm, Color.parseColor(FFC9C8C8));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_gray);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray);
                } else {//未解除未确认
                    holder.setText(R.id.relieve, mContainer.notRelieveString);
                    holder.setText(R.id.affirm, mContainer.notProspectString);
                    holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"));
                    holder.setTextColor(R.id.affirm, Color.parseColor("#FFF5A623"));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_yellow);
                }
                //添加防抖动
                RxView.clicks(holder.itemView)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            // throttleFirst lets the first tap through and drops further taps for
                            // 2 seconds, so a double tap opens one details screen; that screen is
                            // opened for a result with need_edit set.
                            @Override
                            public void call(Void aVoid) {
                                Intent intent = new Intent(getContext(), TroubleDetailsActivity.class);
                                intent.putExtra("trouble_id", trouble.id);
                                intent.putExtra("need_edit", true);
                                startActivityForResult(intent, 10085);
                            }
                        });
                // A positive work_order id swaps the detail label for a document button that opens
                // that work order with task_type 3; otherwise the label shows and the button is
                // hidden.
                if (trouble.work_order > 0) {
                    holder.setVisible(R.id.event_detail, false);
                    holder.setVisible(R.id.event_document, true);
                    holder.setOnClickListener(R.id.event_document, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), WorkOrderDetatilsActivity.class);
                            intent.putExtra("id", trouble.work_order);
                            intent.putExtra("task_type", 3);
                            startActivityForResult(intent, 10042);
                        }
                    });
                } else {
                    holder.setVisible(R.id.event_detail, true);
                    holder.setVisible(R.id.event_document, false);
                }
            }
        });
        loadData(false);
    }

    /**
     * Defaults to all stations, with -1 meaning no station chosen, and to the last-year time
     * window.
     */
    private void initData() {
        mContainer = presenter.getContainer();
        mContainer.stationName = getString(R.string.all);
        mContainer.stationId = -1;//初始化电站id为-1
        initTime();
    }

    /**
     * Sets end to now and start to day 1 of the current month one year back, at 00:00:00. For a
     * current month M of year Y, start is day 1 of M in Y-1; the six-argument set leaves the
     * millisecond field as it was.
     */
    private void initTime() {
        //初始化时间区间,设置最近一年的起始日期
        Calendar calendar = Calendar.getInstance();
        mContainer.end = calendar.getTimeInMillis();
        calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        mContainer.start = calendar.getTimeInMillis();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    /**
     * The presenter comes from the host activity's injection component. TroubleManagerActivity
     * builds a history subcomponent with a new TroubleHistoryModule, TroubleHistoryActivity
     * supplies the presenter directly, and any other host gets null.
     */
    @Override
    public TroubleHistoryPresenter createPresenter() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof TroubleManagerActivity) {
            return ((TroubleManagerActivity) activity).getComponent().troubleHistoryComponent(new TroubleHistoryModule()).presenter();
        } else if (activity instanceof TroubleHistoryActivity) {
            return ((TroubleHistoryActivity) activity).getComponent().presenter();
        } else {
            return null;
        }
    }

    /**
     * An empty list is shown as the error state with the no-data message; in both cases the
     * refresh spinner stops.
     */
    @Override
    public void setData(Container data) {
        if (data.troubleList.isEmpty()) {
            showError(new Exception(getString(R.string.exception_no_data)), false);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        contentView.setRefreshing(false);
    }

    /**
     * Resets the time window to the last year before every load, whether started by the first view
     * setup or by the host.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        initTime();
        //若无企业id时,先获取筛选数据再获取列表数据
        if (mContainer.company < 1) {
            // The subscription is kept so onDestroyView can cancel it. Its callback sets up the
            // dropdown once and then runs the first query through presenter.Query.
            mDropDownSubscription = presenter.getDropDownData().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DefectScreen>(mLogger) {
                @Override
                public void onNext(DefectScreen defectScreen) {
                    // The fetched screen takes the container's current station and range, plus the
                    // child fragment manager, before it is handed to the dropdown.
                    defectScreen.stationName = mContainer.stationName;
                    defectScreen.start = mContainer.start;
                    defectScreen.end = mContainer.end;
                    defectScreen.fragmentManager = getChildFragmentManager();
                    mContainer.screen = defectScreen;

                    //设置电站筛选组件的监听事件
                    dropdown.setClickListenerCallBack(new DefectDropdownLayout.ClickListenerCallBack() {
                        // A confirmed filter copies its start and end into the container and
                        // reloads the list.
                        @Override
                        public void callBack(DefectScreen selectData) {
                            mContainer.start = selectData.start;
                            mContainer.end = selectData.end;
                            presenter.getNewListData();
                        }
                    });
                    dropdown.setOnStationPickerListener(new DefectDropdownLayout.OnStationPickerListener() {
                        @Override
                        public void onStationClick() {
                            set_substation();
                        }
                    });
                    dropdown.setShowMode(2);
                    Intent intent = getActivity().getIntent();
                    String stationName = intent.getStringExtra(STATION_NAME);
                    // The intent's station id replaces the -1 default. A passed station name also
                    // replaces the "all" label in both the container and the screen.
                    mContainer.stationId = intent.getLongExtra(STATION_ID, -1);
                    if (!TextUtils.isEmpty(stationName)) {
                        mContainer.stationName = stationName;
                        defectScreen.stationName = stationName;
                        dropdown.setStationEnable(false);
                    }
                    dropdown.setData(defectScreen);
                    presenter.Query();
                }
            });
        } else {
            presenter.getNewListData();
        }
    }

    /**
     * Opens the station picker by company, with a choice for all stations; the answer arrives in
     * onActivityResult under REQUEST_CODE_PICKER_STATION.
     */
    void set_substation() {
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_COMPANY);
        intent.putExtra("All_STATION_ENABLE", true);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    @Override
    public void onRefresh() {
        presenter.getNewListData();
    }

    @Override
    public void onDestroyView() {
        if (mDropDownSubscription != null) {
            mDropDownSubscription.unsubscribe();
            mDropDownSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the station picker is handled. A missing station shows a toast
        // and keeps the previous selection, and the list is not reloaded here.
        if (Activity.RESULT_OK == resultCode && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            Station station = data.getParcelableExtra("SELECTED_STATION");
            if (station == null) {
                Toast.makeText(getContext(), getString(R.string.invalid_power_station), Toast.LENGTH_SHORT).show();
                return;
            }
            mContainer.stationId = station.id;
            mContainer.stationName = station.name;
            dropdown.setStationName(mContainer.stationName);
        }
    }

    /**
     * Called by the host to refresh: it resets the window to the last year and reloads.
     */
    @Override
    public void refrshFragment() {
        initTime();
        presenter.getNewListData();
    }

    /**
     * Casts the host to TroubleManagerActivity, so this only works when that activity hosts the
     * fragment.
     */
    @Override
    public void setCanAddTrouble(boolean isPower) {
        ((TroubleManagerActivity) getActivity()).setShowAdd(isPower);
    }
}
