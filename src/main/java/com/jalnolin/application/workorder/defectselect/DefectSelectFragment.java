/*
 * Shows a filterable list of defects for one station, lets the user tick entries, and hands the
 * ticked defects back to the calling activity as an extra under DATA with RESULT_OK. Start
 * arguments come from the host activity's intent in onViewCreated. loadData fetches the dropdown
 * filter data once before the first presenter.loaddata, and later filter changes from the dropdown
 * go through presenter.Query. The presenter's bean is the shared state: its list feeds the
 * adapter, listChecked collects the ticks, and startTime/endTime hold the date range that
 * initView, the date picker callback and the dropdown all write. The host activity must be a
 * DefectSelectActivity, because createPresenter takes the presenter from its component.
 */
package com.jalnolin.application.workorder.defectselect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.defectdetails.DefectDetatilsActivity;
import com.jalnolin.application.defect.defectquery.TemBean;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.jalnolin.common.widget.screenview.defectscreen.DefectDropdownLayout;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DefectSelectFragment
        extends MvpLceFragment<FrameLayout, DefectSelectBean, DefectSelectView, DefectSelectPresenter>
        implements DefectSelectView , BaseActivity.BackPressedCallback{

    /**
     * Passed to each SimpleSubscriber below.
     */
    private static final Logger mLogger = Logger.getLogger(DefectSelectFragment.class);

    /**
     * Result extra key: backHome always puts listChecked under it before finishing.
     */
    public static final String DATA = "data";
    /**
     * Intent extra keys read from the host activity's intent in onViewCreated; DEFECT_ID is also
     * reused as the single-id extra sent to the details screen.
     */
    public static final String STATION = "station";
    public static final String STATION_NAME = "station_name";
    public static final String DEFECT_ID = "defect_id";
    public static final String FROM_ORDER_LIST_KEY = "from_order_list_key";
    public static final int FROM_ORDER_LIST_VALUE = 1;

    public static final String NO_WORKORDER = "no_workorder";
    @Nullable
    @BindView(R.id.sp_station_name)
    TextView spStationName;
    @Nullable
    @BindView(R.id.start_time)
    TextView startTime;
    @Nullable
    @BindView(R.id.end_time)
    TextView endTime;
    @Nullable
    @BindView(R.id.tv_empty_view)
    TextView tv_empty_view;
    @Nullable
    @BindView(R.id.sp_status)
    TextView spStatus;
    @Nullable
    @BindView(R.id.sp_defect_degree)
    Spinner spDefectDegree;
    @Nullable
    @BindView(R.id.search)
    TextView search;

    @Nullable
    @BindView(R.id.ry_event)
    RecyclerView ryEvent;

    @BindView(R.id.contentView)
    @Nullable
    FrameLayout contentView;

    @Nullable
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @Nullable
    @BindView(R.id.errorView)
    TextView errorView;

    @Nullable
    @BindView(R.id.defect_dropdown)
    DefectDropdownLayout defect_dropdown;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built once in initView over the bean's list; setData edits that list in place and then
     * notifies it.
     */
    private CommonAdapter<DefectBean> commAdapter;
    /**
     * Ids from the DEFECT_ID extra, passed unchanged to every loaddata and Query call;
     * onViewCreated replaces a missing extra with an empty list, so it is never null after that.
     */
    private ArrayList<Integer> defectId;
    /**
     * When true, setData keeps only defects whose work_order is zero or negative.
     */
    private boolean noWorkOrder;

    /**
     * -1 if the STATION extra is absent; replaced by the station picker result and read at the
     * time of each loaddata or Query call.
     */
    private long station;
    private String stationName;

    public DefectSelectFragment() {
    }

    public static Fragment newInstance() {
        DefectSelectFragment fragment = new DefectSelectFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.defect_select_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The arguments must be read before initView and loadData, because both use stationName,
        // station and defectId.
        station = getActivity().getIntent().getLongExtra(STATION, -1);
        stationName = getActivity().getIntent().getStringExtra(STATION_NAME);
        defectId = getActivity().getIntent().getIntegerArrayListExtra(DEFECT_ID);
        noWorkOrder = getActivity().getIntent().getBooleanExtra(NO_WORKORDER, false);
        if(defectId == null){
            defectId = new ArrayList<>();
        }
        // The loading view is shown before the first request so the LCE layout is not left on the
        // content or error view.
        showLoading(false);
        initView();
        loadData(false);
    }

    private void initView() {
        // Only the end-date label is filled here; the start-date label is written by setStartTime
        // and by the date picker callback.
        spStationName.setText(stationName);
        presenter.getdefect_Status();
        presenter.getdefect_Degree();
        // start of the current month
        Calendar startCal = Calendar.getInstance();
        startCal.set(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), 1);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        presenter.getBean().startTime = startCal.getTimeInMillis();
        presenter.getBean().endTime = Calendar.getInstance().getTimeInMillis();
        endTime.setText(TimeUtils.timeFormat(presenter.getBean().endTime, "yyyy.MM.dd"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryEvent.setLayoutManager(layoutManager);
        ryEvent.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayoutManager.VERTICAL, Color.parseColor("#D8D8D8"), 1));
        // The adapter is given the bean's list, so setData must change that list's contents rather
        // than assign a new list for the rows to follow.
        ryEvent.setAdapter(commAdapter = new CommonAdapter<DefectBean>(getActivity(), R.layout.defect_list_item_detatils_check,
                presenter.getBean().list
        ) {
            @Override
            public void convert(final ViewHolder holder, final DefectBean defect) {
                // Level 0, 1 and 2 each get their own circle background; for any other level this
                // branch sets no background.
                if (defect.level == 0) {
                    holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_light_26dp);
                } else if (defect.level == 1) {
                    holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_orange_26dp);
                } else if (defect.level == 2) {
                    holder.setBackgroundRes(R.id.defect_level, R.drawable.circle_cyan_26dp);
                }

                holder.setText(R.id.defect_level, defect.levelDisplay);
                // find_date is multiplied by 1000 to turn seconds into milliseconds before
                // formatting; for example 1500000000 becomes 1500000000000.
                holder.setText(R.id.text2_time,
                        TimeUtils.timeFormat(defect.find_date * 1000L, "yyyy.MM.dd HH:mm:ss"));
                // The overdue marker shows only for a positive overdue value; zero or negative
                // hides it.
                holder.setVisible(R.id.order_overdue, defect.overdue > 0);
                holder.setText(R.id.text3, defect.contentText);
                holder.setText(R.id.text1, defect.objTypeDisplay);
                String colorGray = "#FFC9C8C8";
                // Status 1 shows "not eliminated" in red with a grey "reviewed"; status 3 shows
                // both labels grey as eliminated and reviewed; every other status shows red "not
                // eliminated" with yellow "not reviewed".
                if (defect.status == 1) {
                    holder.setText(R.id.relieve, "未消除");
                    holder.setText(R.id.affirm, "已审核");
                    holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"));
                    holder.setTextColor(R.id.affirm, Color.parseColor(colorGray));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray);
                } else if (defect.status == 3) {
                    holder.setText(R.id.relieve, "已消除");
                    holder.setText(R.id.affirm, "已审核");
                    holder.setTextColor(R.id.relieve, Color.parseColor(colorGray));
                    holder.setTextColor(R.id.affirm, Color.parseColor(colorGray));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_gray);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray);
                } else {
                    holder.setText(R.id.relieve, "未消除");
                    holder.setText(R.id.affirm, "未审核");
                    holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"));
                    holder.setTextColor(R.id.affirm, Color.parseColor("#FFF5A623"));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_yellow);
                }

                // The checkbox state is rebuilt from listChecked on every bind, because recycled
                // rows would otherwise keep the tick of the row they last showed. contains
                // compares with equals.
                if (!presenter.getBean().listChecked.contains(defect)) {
                    holder.setChecked(R.id.event_detail, false);
                } else {
                    holder.setChecked(R.id.event_detail, true);
                }

                // A tap on the row opens the details screen for that defect id; throttleFirst
                // drops further taps within 500 ms so one quick double tap starts the activity
                // only once.
                RxView.clicks(holder.itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                Intent intent = new Intent(DefectSelectFragment.this.getContext(), DefectDetatilsActivity.class);
                                intent.putExtra(DEFECT_ID, defect.id);
                                startActivity(intent);
                            }
                        });

                // Runs after the checkbox has toggled, so getChecked returns the new state. The
                // contains guards keep each defect in listChecked at most once and skip removing
                // one that is absent.
                holder.setOnClickListener(R.id.event_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getChecked(R.id.event_detail)) {
                            if (!presenter.getBean().listChecked.contains(defect)) {
                                presenter.getBean().listChecked.add(defect);
                            }
                        } else {
                            if (presenter.getBean().listChecked.contains(defect)) {
                                presenter.getBean().listChecked.remove(defect);
                            }
                        }
                    }
                });
            }
        });
    }

    @Optional
    @OnClick({R.id.sp_station_name})
    void set_substation() {
        // Opens the station picker in pick-by-company mode with the "all stations" option enabled;
        // the result arrives in onActivityResult under REQUEST_CODE_PICKER_STATION.
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("All_STATION_ENABLE", true);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_COMPANY);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the station request code is handled; any other result leaves
        // station and stationName unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
                Station selectedStation = data.getParcelableExtra("SELECTED_STATION");
                // A result without a station shows an "invalid station" toast and keeps the
                // previous station.
                if (selectedStation == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the stored fields and the dropdown label change here; no reload is started,
                // so the new station is used by the next Query or loaddata call.
                station = selectedStation.id;
                stationName = selectedStation.name;
                defect_dropdown.setStationName(stationName);
            }
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE base class shows this text for a failed load; the message can be null if the
        // exception carries none.
        return e.getLocalizedMessage();
    }

    @OnClick({R.id.end_time, R.id.start_time})
    @Optional
    void time(View v) {
        // Both date labels open the same range picker, so either tap edits start and end together.
        switch (v.getId()) {
            case R.id.start_time:
            case R.id.end_time:
                // The options and the callback are created on the first tap and reused afterwards.
                if (options_time == null) {
                    options_time = new SublimeOptions()
                            .setIs24HourView(true)
                            .setCanPickDateRange(true)
                            .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                            .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
                }

                if (datePicker == null) {
                    datePicker = new SublimePicker();
                }
                // The picker's range is reset from the bean on every tap, so it always opens on
                // the current start and end.
                Calendar caldateStart = Calendar.getInstance();
                Calendar caldateEnd = Calendar.getInstance();
                caldateStart.setTimeInMillis(presenter.getBean().startTime);
                caldateEnd.setTimeInMillis(presenter.getBean().endTime);
                options_time.setDateParams(caldateStart, caldateEnd);
                SublimePickerFragment.show(getFragmentManager(), options_time, datePicker);
                break;
        }
    }

    /**
     * Kept across taps; created lazily in time().
     */
    private SublimeOptions options_time;
    private SublimePicker datePicker;

    @Override
    public boolean onBackPressed() {
        // Passing true asks for confirmation before ticked items are discarded; returning true
        // reports the back press as handled.
        backHome(true);
        return true;
    }

    @Override
    public DefectSelectPresenter createPresenter() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        return ((DefectSelectActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(DefectSelectBean data) {
        // The data parameter is not read; the bean's list, which the presenter fills, is filtered
        // in place. Example: work_order values 0, 12 and -1 leave the first and third defects.
        if (noWorkOrder) {
            List<DefectBean> newList = new ArrayList<>();
            for (DefectBean defectBean : presenter.getBean().list) {
                if (defectBean.work_order <= 0) {
                    newList.add(defectBean);
                }
            }
            presenter.getBean().list.clear();
            presenter.getBean().list.addAll(newList);
        }
        // Ticks are cleared on every new result, so a defect ticked before a reload is not
        // returned unless it is ticked again.
        presenter.getBean().listChecked.clear();
        commAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_defect_select, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done action returns the current ticks without asking.
        if (item.getItemId() == R.id.action_done) {
            backHome(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All three paths return RESULT_OK with listChecked under DATA. Only the confirmed-back path
     * clears the ticks first, so back always returns an empty list, while done returns the ticked
     * defects.
     */
    public void backHome(boolean show) {

        if (!presenter.getBean().listChecked.isEmpty()) {
            if (show) {
                // The dialog asks whether to give up the selected items. Declining leaves the
                // screen open with the ticks kept; only confirming clears them and finishes.
                Rx.confirmationDialog(getFragmentManager(), "是否放弃已选事项？")
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    presenter.getBean().listChecked.clear();
                                    Intent data = getActivity().getIntent();
                                    data.putExtra(DATA, presenter.getBean().listChecked);
                                    getActivity().setResult(Activity.RESULT_OK, data);
                                    getActivity().finish();
                                }
                            }
                        });
            } else {
                Intent data = getActivity().getIntent();
                data.putExtra(DATA, presenter.getBean().listChecked);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } else {
            Intent data = getActivity().getIntent();
            data.putExtra(DATA, presenter.getBean().listChecked);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    public void loadData(final boolean pullToRefresh) {
        // An empty level list means the dropdown has not been loaded yet. After a successful fetch
        // the bean's defectScreen is replaced, so a later call whose fetched level list is not
        // empty goes straight to loaddata.
        if (presenter.getBean().defectScreen.levelListBean.isEmpty()) {
            // Results are observed on the main thread because the callback writes to views.
            presenter.getDropDownData().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<DefectScreen>(mLogger) {
                        @Override
                        public void onNext(DefectScreen defectScreen) {
                            // The fetched screen is seeded with the station name and the bean's
                            // current date range, so the dropdown opens on the same filter as the
                            // list.
                            defectScreen.stationName = stationName;
                            DefectSelectBean bean = presenter.getBean();
                            defectScreen.start = bean.startTime;
                            defectScreen.end = bean.endTime;
                            defectScreen.fragmentManager = getChildFragmentManager();
                            bean.defectScreen = defectScreen;
                            // When the dropdown applies a filter, its dates are copied into the
                            // bean first, so the date picker and the next query use the same
                            // range, and then Query runs with the current station field.
                            defect_dropdown.setClickListenerCallBack(new DefectDropdownLayout.ClickListenerCallBack() {
                                @Override
                                public void callBack(DefectScreen screen) {
                                    presenter.getBean().startTime = screen.start;
                                    presenter.getBean().endTime = screen.end;
                                    presenter.Query(defectId,station,screen.getLevelList(),screen.getOverDueList());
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
                            // The first data load runs only after the dropdown is set up; if the
                            // fetch fails, the subscriber's error handling runs instead and no
                            // loaddata is issued from this branch.
                            presenter.loaddata(defectId, station, pullToRefresh);
                        }
                    });
        } else {
            presenter.loaddata(defectId, station, pullToRefresh);
        }
    }

    @Override
    public void setStatus(List<TemBean> temBeen) {
        // The status list is not used; the status label is only made non-clickable.
        spStatus.setClickable(false);
    }

    @Override
    public void setDefectDegree(List<TemBean> temBeen) {
    }

    @Override
    public void setStartTime() {
        // Called through the view interface; it formats the bean's startTime, so the bean must
        // hold the value to show before the call.
        startTime.setText(TimeUtils.timeFormat(presenter.getBean().startTime, "yyyy.MM.dd"));
    }

    @Override
    public void showError() {
        // Shows a fixed "no data in the time range" text for every error. The view is disabled, so
        // it ignores taps.
        loadingView.setVisibility(View.GONE);
        errorView.bringToFront();
        errorView.setText("时间段内无数据");
        errorView.setVisibility(View.VISIBLE);
        errorView.setEnabled(false);
    }

    /**
     * Receives the result of the range picker; it writes startTime and endTime into the bean and
     * the labels but starts no query.
     */
    class SublimePicker implements SublimePickerFragment.Callback {
        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar calStart = selectedDate.getStartDate();
            Calendar calEnd = selectedDate.getEndDate();

            // Three cases, each keeping the range from reaching past now. With today as day 4 at
            // 15:00: picking days 5 to 6 gives today 00:00:00 to 15:00; picking days 2 to 6 gives
            // day 2 00:00:00 to 15:00; picking days 1 to 3 gives day 1 00:00:00 to day 3 23:59:59.
            if (calStart.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                // range lies entirely in the future: clamp to today
                Calendar cal = Calendar.getInstance();
                // endTime is taken before cal is moved to midnight; reversing these steps would
                // make start and end the same instant.
                presenter.getBean().endTime = cal.getTimeInMillis();
                endTime.setText(TimeUtils.timeFormat(presenter.getBean().endTime, "yyyy.MM.dd"));

                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                presenter.getBean().startTime = cal.getTimeInMillis();
                startTime.setText(TimeUtils.timeFormat(presenter.getBean().startTime, "yyyy.MM.dd"));
            } else if (calEnd.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                calStart.set(Calendar.HOUR_OF_DAY, 0);
                calStart.set(Calendar.MINUTE, 0);
                calStart.set(Calendar.SECOND, 0);
                presenter.getBean().startTime = calStart.getTimeInMillis();
                startTime.setText(TimeUtils.timeFormat(presenter.getBean().startTime, "yyyy.MM.dd"));

                presenter.getBean().endTime = Calendar.getInstance().getTimeInMillis();
                endTime.setText(TimeUtils.timeFormat(presenter.getBean().endTime, "yyyy.MM.dd"));
            } else {
                calStart.set(Calendar.HOUR_OF_DAY, 0);
                calStart.set(Calendar.MINUTE, 0);
                calStart.set(Calendar.SECOND, 0);
                presenter.getBean().startTime = calStart.getTimeInMillis();
                startTime.setText(TimeUtils.timeFormat(presenter.getBean().startTime, "yyyy.MM.dd"));


                // A range wholly in the past ends at the last second of its end day, so that day's
                // records are included.
                calEnd.set(Calendar.HOUR_OF_DAY, 23);
                calEnd.set(Calendar.MINUTE, 59);
                calEnd.set(Calendar.SECOND, 59);
                presenter.getBean().endTime = calEnd.getTimeInMillis();
                endTime.setText(TimeUtils.timeFormat(presenter.getBean().endTime, "yyyy.MM.dd"));
            }
        }
    }

}
