/*
 * Shows a filterable list of defects for one station and reloads it when a filter, the station,
 * the date range or a defect changes. onCreateView builds the subcomponent and injects the fields.
 * onViewCreated reads the station and asks the presenter for station info, which leads to
 * initView. initView wires the adapter and waits for the dropdown data before it runs the first
 * query. Every reload goes through loadData, which needs the dropdown's DefectScreen, and results
 * come back through QueryData into the list the adapter already holds.
 */
package com.jalnolin.application.defect.defectquery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.defect.defectdetails.DefectDetailsFragment;
import com.jalnolin.application.defect.defectdetails.DefectDetatilsActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.event.DefectQueryRefresh;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.jalnolin.common.widget.screenview.defectscreen.DefectDropdownLayout;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 缺陷管理的查询页：按电站、状态、等级、超期和时间区间筛选缺陷，点一条打开它的详情。
 */
public class DefectQueryFragment extends MvpFragment<DefectQueryView, DefectQueryPresenter> implements DefectQueryView {
    private static final Logger mLogger = Logger.getLogger(DefectQueryFragment.class);
    /**
     * Argument key under which newInstance stores the station and onViewCreated reads it back.
     */
    private static final String STATION = "station";

    Toolbar toolbar;
    TextView spStationName;
    Spinner sp_status;
    Spinner spDefectDegree;
    TextView tv_start_time;
    TextView tv_end_time;
    TextView search;
    RecyclerView ryEvent;
    DefectDropdownLayout defect_dropdown;

    @Inject
    DataDictRepository mDataDictRepository;
    @Inject
    RxBus rxBus;

    /**
     * Passed to the presenter with every Query. It holds the range in milliseconds and the part
     * and description dictionaries that row binding reads.
     */
    final DefectQueryTemBean temBean = new DefectQueryTemBean();
    /**
     * The adapter keeps this exact list, so results are copied into it and never assigned in its
     * place.
     */
    private final List<DefectJs> mDefects = new ArrayList<>();
    /**
     * Stays null until the dropdown data arrives, and loadData does nothing before then.
     */
    private DefectScreen mScreen;
    private CommonAdapter<DefectJs> mAdapter;
    private DefectQueryComponent mComponent;
    /**
     * Kept so that the subscription can be dropped before resubscribing and again on destroy.
     */
    private Subscription mRefresh;
    /**
     * -1 when no station argument was given; a station chosen in the picker replaces it.
     */
    private long station;
    private String mStationName;
    /**
     * Set from outside through setChange and used up on the next onResume.
     */
    private boolean hasChange = false;

    public static DefectQueryFragment newInstance(long station, long defect) {
        DefectQueryFragment fragment = new DefectQueryFragment();
        Bundle args = new Bundle();
        args.putLong(STATION, station);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public DefectQueryPresenter createPresenter() {
        // mComponent is set only in onCreateView, so the presenter must not be requested before
        // that has run.
        return mComponent.Presenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast ties this fragment to DefectManagerActivity; any other host throws
        // ClassCastException here.
        mComponent = ((DefectManagerActivity) getActivity()).getDefectManagerComponent().defectQueryComponent(new DefectQueryModule());
        // Injection has to come first, because later setup uses mDataDictRepository and rxBus.
        mComponent.inject(this);
        View view = inflater.inflate(R.layout.defect_query_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        station = getArguments().getLong(STATION, -1L);
        presenter.initData(this);
        // Drops the subscription from an earlier view, so that one refresh event does not reload
        // twice.
        if (mRefresh != null && !mRefresh.isUnsubscribed()) {
            mRefresh.unsubscribe();
        }
        // An added, edited or checked defect elsewhere asks this page to query again.
        mRefresh = rxBus.toObservable(DefectQueryRefresh.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DefectQueryRefresh>() {
                    @Override
                    public void call(DefectQueryRefresh refresh) {
                        loadData(false);
                    }
                });
        // Sets the range (the last year up to today) and the station's name, then calls initView.
        presenter.getStationInfo(station, this, 0);
    }

    @Override
    public void initView() {
        ryEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        ryEvent.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));
        // Each row is built from one DefectJs in mDefects. convert runs on every rebind and sets a
        // new click listener each time.
        ryEvent.setAdapter(mAdapter = new CommonAdapter<DefectJs>(getActivity(), R.layout.defect_list_item_detatils, mDefects) {
            @Override
            public void convert(ViewHolder holder, final DefectJs defect) {
                // The numeric level is shown through the data dictionary's "tb_defect_degree"
                // labels.
                holder.setText(R.id.defect_level, mDataDictRepository.displayValue("tb_defect_degree", (long) defect.level));
                // Level 0 gets the light circle, 1 the orange one, and any other value, such as 2
                // or -1, the cyan one.
                holder.setBackgroundRes(R.id.defect_level, defect.level == 0 ? R.drawable.circle_light_26dp
                        : defect.level == 1 ? R.drawable.circle_orange_26dp : R.drawable.circle_cyan_26dp);
                holder.setText(R.id.text1, presenter.getSysModelValue(defect.obj_type));
                holder.setVisible(R.id.order_overdue, defect.overdue > 0);
                // find_date is in seconds, and multiplying by 1000 gives milliseconds; for
                // example, 86400 becomes 86,400,000.
                holder.setText(R.id.text2_time, TimeUtils.timeFormat(defect.find_date * 1000L, "yyyy.MM.dd HH:mm:ss"));
                // Labels are looked up in temBean's SparseArrays, keyed by defect.part and
                // defect.info; a code with no entry gives null.
                DataDictItem part = temBean.part.get(defect.part);
                DataDictItem desc = temBean.desc.get(defect.info);
                // Missing pieces become empty strings but the spaces stay. A description "Leak"
                // with no part and no extra text reads " Leak ".
                String content = (part == null ? "" : part.dispValue) + " " + (desc == null ? "" : desc.dispValue) + " "
                        + (defect.more_info == null ? "" : defect.more_info);
                // When obj_type is 1 the object name is left out; otherwise it comes before the
                // content, after the bracketed station name.
                holder.setText(R.id.text3, String.format("【%s】%s", defect.station_name,
                        defect.obj_type == 1 ? content : defect.obj_name + " " + content));
                // Status 3 counts as both cleared and reviewed, status 1 only as reviewed, and
                // every other status as neither.
                boolean relieved = defect.status == 3;
                boolean affirmed = defect.status == 1 || defect.status == 3;
                holder.setText(R.id.relieve, relieved ? "已消除" : "未消除");
                holder.setText(R.id.affirm, affirmed ? "已审核" : "未审核");
                // Each pair uses its first color when the step is done and its second when it is
                // pending.
                holder.setTextColor(R.id.relieve, Color.parseColor(relieved ? "#FFC9C8C8" : "#FFF53465"));
                holder.setTextColor(R.id.affirm, Color.parseColor(affirmed ? "#FFC9C8C8" : "#FFF5A623"));
                holder.setVisible(R.id.event_detail, false);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the details with editing allowed; the result comes back to
                        // onActivityResult under the details request code.
                        Intent intent = new Intent(getContext(), DefectDetatilsActivity.class);
                        intent.putExtra(DefectDetailsFragment.DEFECT_ID, defect.id);
                        intent.putExtra(DefectDetailsFragment.NEED_EDIT, true);
                        startActivityForResult(intent, RequestCodes.REQUEST_CODE_DEFECT_DETATILS_NEED_LOAD);
                    }
                });
            }
        });
        // The first query waits for this data, because mScreen is set inside onNext and loadData
        // returns early until then.
        presenter.getDropDownData().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DefectScreen>(mLogger) {
                    @Override
                    public void onNext(DefectScreen defectScreen) {
                        // The screen starts from the station name and range already known, so a
                        // name set earlier through setStationName is not lost.
                        defectScreen.stationName = mStationName;
                        defectScreen.start = temBean.start_time;
                        defectScreen.end = temBean.end_time;
                        defectScreen.fragmentManager = getChildFragmentManager();
                        mScreen = defectScreen;
                        defect_dropdown.setClickListenerCallBack(new DefectDropdownLayout.ClickListenerCallBack() {
                            @Override
                            public void callBack(DefectScreen screen) {
                                // A changed filter replaces the whole screen and copies its range
                                // back into temBean before the query runs.
                                mScreen = screen;
                                temBean.start_time = screen.start;
                                temBean.end_time = screen.end;
                                loadData(false);
                            }
                        });
                        defect_dropdown.setOnStationPickerListener(new DefectDropdownLayout.OnStationPickerListener() {
                            @Override
                            public void onStationClick() {
                                set_substation();
                            }
                        });
                        defect_dropdown.setShowMode(1);
                        defect_dropdown.setData(defectScreen);
                        loadData(false);
                    }
                });
    }

    /**
     * Queries with the dropdown's choices (the levels and overdue states picked; every status); the
     * range is sent in seconds.
     */
    public void loadData(boolean pullToRefresh) {
        // Refresh events, resumes or results that arrive before the dropdown data are dropped. The
        // range is cut to whole seconds, so 86,399,999 ms becomes 86,399.
        if (mScreen == null || presenter == null) {
            return;
        }
        // Query has no station argument of its own: the station travels in its first long.
        presenter.Query(temBean, station, new ArrayList<Integer>(), codes(mScreen.levelChecked),
                temBean.start_time / 1000, temBean.end_time / 1000, codes(mScreen.overDueChecked));
    }

    /** The codes of the picked options; an option may stand for several ("0,1"). */
    private static List<Integer> codes(List<TemBeans> picked) {
        List<Integer> codes = new ArrayList<>();
        // Options are read in order and duplicates are kept, so two picked options that share a
        // code add it twice.
        for (TemBeans option : picked) {
            // Splitting "0,1" adds 0 and then 1. A piece that is not a whole number, including an
            // empty id, throws NumberFormatException.
            for (String code : option.id.split(",")) {
                codes.add(Integer.valueOf(code));
            }
        }
        return codes;
    }

    /**
     * Only marks the list as stale; the reload waits for onResume and does not run here.
     */
    public void setChange(boolean change) {
        hasChange = change;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasChange) {
            // Cleared before loading, so one change triggers exactly one reload.
            hasChange = false;
            loadData(false);
        }
    }

    @Override
    public void showLoadingView() {
        // The filter is locked only while the list is still empty; a reload over rows already
        // shown leaves it usable.
        if (mDefects.isEmpty()) {
            defect_dropdown.setEnabled(false);
        }
    }

    @Override
    public void QueryData(List<DefectJs> defects) {
        // Re-enabled on every result, including an empty one, which undoes the lock set in
        // showLoadingView.
        defect_dropdown.setEnabled(true);
        // A null result counts as empty. The same list is kept in temBean and copied into
        // mDefects.
        temBean.defects = defects == null ? new ArrayList<DefectJs>() : defects;
        mDefects.clear();
        mDefects.addAll(temBean.defects);
        mAdapter.notifyDataSetChanged();
        if (mDefects.isEmpty()) {
            // An empty result has already cleared the old rows by the time the toast shows.
            Toast.makeText(getContext(), R.string.exception_no_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setStationName(String name) {
        mStationName = name;
        // The label and the dropdown are each updated only when they exist; mStationName keeps the
        // name for a dropdown that is built later.
        if (spStationName != null) {
            spStationName.setText(name);
        }
        if (mScreen != null) {
            defect_dropdown.setStationName(name);
        }
    }

    void set_substation() {
        // Opens the station picker in pick-by-company mode with the all-stations option on; the
        // choice returns to onActivityResult.
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("All_STATION_ENABLE", true);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_COMPANY);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    void time(View v) {
        SublimeOptions options = new SublimeOptions()
                .setCanPickDateRange(true)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        // The picker opens on the current range, read from the milliseconds in temBean.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTimeInMillis(temBean.start_time);
        end.setTimeInMillis(temBean.end_time);
        options.setDateParams(start, end);
        SublimePickerFragment.show(getFragmentManager(), options, new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                Calendar calStart = selectedDate.getStartDate();
                Calendar calEnd = selectedDate.getEndDate();
                // Widens the picked days to whole days, from 00:00:00 on the first day to 23:59:59
                // on the last; milliseconds stay as the picker set them.
                calStart.set(Calendar.HOUR_OF_DAY, 0);
                calStart.set(Calendar.MINUTE, 0);
                calStart.set(Calendar.SECOND, 0);
                calEnd.set(Calendar.HOUR_OF_DAY, 23);
                calEnd.set(Calendar.MINUTE, 59);
                calEnd.set(Calendar.SECOND, 59);
                temBean.start_time = calStart.getTimeInMillis();
                temBean.end_time = calEnd.getTimeInMillis();
                // The date labels are optional; the new range and the reload apply either way.
                if (tv_start_time != null && tv_end_time != null) {
                    tv_start_time.setText(TimeUtils.timeFormat(temBean.start_time, "yyyy.MM.dd"));
                    tv_end_time.setText(TimeUtils.timeFormat(temBean.end_time, "yyyy.MM.dd"));
                }
                loadData(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            Station selected = data.getParcelableExtra("SELECTED_STATION");
            // A result without a station shows an error and keeps the current station.
            if (selected == null) {
                Toast.makeText(getContext(), R.string.invalid_power_station, Toast.LENGTH_SHORT).show();
                return;
            }
            // The next query uses the new station; it runs right after the name and the search
            // history are updated.
            station = selected.id;
            setStationName(selected.name);
            presenter.saveSearchHistory(getContext(), selected);
            loadData(false);
        } else if (requestCode == RequestCodes.REQUEST_CODE_DEFECT_DETATILS_NEED_LOAD && data.getBooleanExtra("change", false)) {
            loadData(false);
            ((DefectManagerActivity) getActivity()).nofityChart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the refresh subscription so that bus events no longer reach this fragment once it
        // is destroyed.
        if (mRefresh != null && !mRefresh.isUnsubscribed()) {
            mRefresh.unsubscribe();
        }
    }
}
