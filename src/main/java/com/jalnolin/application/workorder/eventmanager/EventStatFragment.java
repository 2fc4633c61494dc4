/*
 * Shows the event statistics screen: a station label and count, a row of single-choice event type
 * boxes and six FrChart views, each of which can reload on its own when its time period changes.
 * On view creation it binds views, hands the activity intent to the presenter and registers the
 * six chart ids with initPeriods. It then starts loading and only after that attaches the chart
 * listeners. A period change from a chart flows through onTimePeriodChanged to presenter.setPeriod
 * and loadChart, while pull-to-refresh and a station pick reload every chart through
 * loadAllChart(true). The presenter answers through EventChartView methods such as showChart,
 * showStationNum and showStationTypes, which write into the bound views.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.main.v2.events.EventBean;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.chart.chartdatas.ChartDatas;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.ToastSingle;
import com.jalnolin.common.widget.FrChart;
import com.jalnolin.common.widget.WeightAutoLineView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

public class EventStatFragment extends MvpLceFragment<SwipeRefreshLayout, EventStatBean,
        EventChartView, EventStatPresenter> implements
        EventChartView, SwipeRefreshLayout.OnRefreshListener, FrChart.OnTimePeriodChanged {
    public static final String STATION_ID = "station";
    public static final String WORKSPACE = "workspace";
    public static final String STATION_NAME = "station_name";
    @Nullable
    @BindView(R.id.event_tv_station)
    TextView tvStation;
    @Nullable
    @BindView(R.id.tv_station_count)
    TextView tvStationCount;
    @Nullable
    @BindView(R.id.rg_type)
    WeightAutoLineView eventTypeVg;
    @Nullable
    @BindView(R.id.unfree_chart)
    FrChart unresolvedChart;
    @Nullable
    @BindView(R.id.unconfirmed_chart)
    FrChart unconfirmedChart;
    @Nullable
    @BindView(R.id.event_distribution_chart)
    FrChart distributionChart;
    @Nullable
    @BindView(R.id.annual_chart)
    FrChart annualChart;
    @Nullable
    @BindView(R.id.event_processed_details_chart)
    FrChart processedDetailsChart;
    @Nullable
    @BindView(R.id.closed_chart)
    FrChart closedChart;
    private EventStatBean mEventStatBean;
    private ArrayList<EventBean> eventGroupList = new ArrayList<>();


    public static Fragment newInstance() {
        return new EventStatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_stat_fragment, container, false);
    }

    /**
     * Order matters: ButterKnife binds before any view field is used, and the presenter gets the
     * intent defaults before initPeriods and loadDatas are called.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter.setDefaultDatas(getActivity().getIntent());
        contentView.setEnabled(true);
        contentView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        contentView.setOnRefreshListener(this);
        // Registers the view ids of all six charts; showChart later finds each chart by the same
        // id.
        presenter.initPeriods(new int[]{
                R.id.unfree_chart,R.id.unconfirmed_chart,R.id.annual_chart,R.id.closed_chart, R.id.event_distribution_chart,
                R.id.event_processed_details_chart,
        });
        presenter.loadDatas();
        // Listeners are attached last, so charts report period changes only after the initial load
        // has been requested.
        initListeners();
    }

    @Override
    public void setStationName(String name) {
        tvStation.setText(name);
    }

    /**
     * Disabling also strips the label's compound drawables, and enabling it again does not restore
     * them.
     */
    @Override
    public void setStationEnable(boolean enable) {
        tvStation.setEnabled(enable);
        if (!enable) {
            tvStation.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    private void initCharts() {
    }

    /**
     * Each chart reports its own view id to onTimePeriodChanged, which lets this one listener
     * serve all six.
     */
    private void initListeners() {
        unresolvedChart.setOnTimePeriodChanged(this);
        unconfirmedChart.setOnTimePeriodChanged(this);
        annualChart.setOnTimePeriodChanged(this);
        closedChart.setOnTimePeriodChanged(this);
        processedDetailsChart.setOnTimePeriodChanged(this);
        distributionChart.setOnTimePeriodChanged(this);

    }

    /**
     * Stores the new period for that chart, then reloads only that chart; it passes false, where
     * refresh and a station change pass true to loadAllChart.
     */
    private void changePeriodAndLoadDatas(String timePeriodType, int chartId) {
        presenter.setPeriod(chartId, timePeriodType);
        presenter.loadChart(chartId,false);
    }

    /**
     * Sets the exception's localized message after super has run, then forces the error view to
     * the front and hides the content.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        errorView.setText(e.getLocalizedMessage());
        errorView.bringToFront();
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * The swipe spinner shows only for pull-to-refresh loads.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        contentView.setRefreshing(pullToRefresh);
    }



    /**
     * Rebuilds the event type boxes with at least four children. For 2 beans it adds 4 boxes and
     * hides the last 2; for 6 beans it adds 6. When enable is true and enableNumber is non-null,
     * beans whose id is absent from enableNumber are hidden as well.
     */
    private void initEventGroupView(boolean enable, List<Integer> enableNumber, List<EventBean> eventBeans) {
        eventTypeVg.removeAllViews();

        for (int i = 0; i < Math.max(4, eventBeans.size()); i++) {
            final CheckBox inflate =
                    (CheckBox) LayoutInflater.from(getContext())
                            .inflate(R.layout.view_dropdown_gv_item, eventTypeVg, false);
            // The first box is checked before its listener is attached, so this initial check does
            // not call changeEventType.
            if (i == 0) {
                inflate.setChecked(true);
            }
            inflate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Single choice: keep only the checked box selected
                    if (isChecked && eventTypeVg != null) {
                        int childCount = eventTypeVg.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            CheckBox checkBox = (CheckBox) eventTypeVg.getChildAt(i);
                            if (buttonView == checkBox) {
                                presenter.changeEventType((Integer)inflate.getTag());
                            } else {
                                // Unchecking fires the other boxes' listeners with isChecked
                                // false; those listeners do nothing, so the loop does not recurse.
                                checkBox.setChecked(false);
                            }
                        }
                    }
                }
            });
            if (i < eventBeans.size()) {
                EventBean bean = eventBeans.get(i);
                inflate.setText(bean.name);
                // The tag carries the bean id that the listener passes to changeEventType.
                inflate.setTag(bean.id);

                if (enable && enableNumber != null && !enableNumber.contains(bean.id)) {
                    inflate.setVisibility(View.GONE);
                }
            } else {
                inflate.setVisibility(View.GONE);
            }
            eventTypeVg.addView(inflate);
        }
    }

    /**
     * Finds the chart by its view id and swaps the raw count for a chart-specific formatted label,
     * using 0 when the count is empty. For example, "12" on the unresolved chart is parsed and
     * formatted as 12, while the distribution chart inserts the text itself. The closed chart gets
     * its marker style instead and, like the processed details chart, keeps the raw count text.
     */
    @Override
    public void showChart(int chartId, ChartDatas chartData, String totalCount) {
        FrChart chart  = ((FrChart) contentView.findViewById(chartId));
        boolean totalCountEmpty = TextUtils.isEmpty(totalCount);
        switch (chartId) {
            case R.id.unfree_chart:
                totalCount =  String.format(getString(R.string.unresolved_rank_event_count),totalCountEmpty ? 0 : Integer.valueOf(totalCount));
                break;
            case R.id.unconfirmed_chart:
                totalCount =  String.format(getString(R.string.unconfirmed_rank_event_count),totalCountEmpty ? 0 : Integer.valueOf(totalCount));
                break;
            case R.id.annual_chart:
                totalCount =  String.format(getString(R.string.annual_rank_event_count),totalCountEmpty ? 0 : Integer.valueOf(totalCount));
                break;
            case R.id.closed_chart:
                setMarkerStyle(chart);
                break;
            case R.id.event_distribution_chart:
                totalCount =  String.format(getString(R.string.distribution_max_count),totalCountEmpty ? "0" : totalCount);
                break;
        }
        chart.setTotalCount(totalCount);
        // Null data still reaches setDatas, after the no-data toast is shown.
        if(chartData==null){
            ToastSingle.showToast(getContext(),"无数据~",Toast.LENGTH_SHORT);
        }
        chart.setDatas(chartData);
    }

    private void setMarkerStyle(FrChart chart) {
        // Colors and texts are six paired entries: each label is followed by a %d slot, and both
        // entries of a pair share one color. The title is a format that takes one integer.
        chart.setMarkerColors(new String[]{"#ff999999","#ff999999","#FFFF7C7A","#FFFF7C7A","#0091ea", "#0091ea"});
        chart.setMarkerTexts(new String[]{"已处理: ","%d","已解除: ","%d","已确认: ","%d"});
        chart.setMarkerTitle("%d月");
    }

    @Override
    public void showStationNum(int num) {
        tvStationCount.setText(String.format(getString(R.string.defect_home_station_count), num));
    }

    /**
     * Passes enable as false, so no box is hidden by id; only the padding boxes beyond the list
     * are hidden.
     */
    @Override
    public void showStationTypes(ArrayList<EventBean> eventTypes) {
        initEventGroupView(false, null, eventTypes);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return null;
    }

    /**
     * Requires the host activity to be EventHistoryActivity. Each call builds a new stat component
     * with a fresh EventStatModule and takes the presenter from it.
     */
    @Override
    public EventStatPresenter createPresenter() {
        return ((EventHistoryActivity)getActivity())
                .getEventHistoryComponent()
                .getEventStatComponent(new EventStatModule())
                .getChartPresenter();
    }

    @Override
    public void setData(EventStatBean data) {
        mEventStatBean = data;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Shows the spinner at once, then asks for every chart to reload.
     */
    @Override
    public void onRefresh() {
        contentView.setRefreshing(true);
        presenter.loadAllChart(true);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        contentView.setRefreshing(refreshing);
    }

    /**
     * Opens the station picker in by-company mode with the all-station option enabled; the choice
     * comes back to onActivityResult under REQUEST_CODE_PICKER_STATION.
     */
    @Optional
    @OnClick(R.id.event_tv_station)
    void showStation(View view) {
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_COMPANY);
        intent.putExtra("All_STATION_ENABLE", true);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    /**
     * Acts only on a successful station pick. A missing station gives a toast. Otherwise the
     * presenter takes the station before every chart reloads, then a name-and-id toast shows and
     * the label updates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
                Station station = data.getParcelableExtra("SELECTED_STATION");
                if (station == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.setCurrentStationInfo(station);
                    presenter.loadAllChart(true);
                    ToastSingle.showToast(getContext(),station.name+":"+station.id,Toast.LENGTH_SHORT);
                    tvStation.setText(station.name);
                }
            }
        }
    }

    /**
     * Works out the period string a chart should load. The annual, closed, processed details and
     * distribution charts turn startTime, a numeric timestamp string, into a date and then into a
     * period through TimeUtils. The unresolved and unconfirmed charts use the period type as is.
     * Returns true only when a period was found and the reload was started; an empty startTime on
     * the date charts, an empty period type or any other chart id returns false.
     */
    @Override
    public boolean onTimePeriodChanged(int chartId, String timePeriodType, String startTime) {
        String period = null;
        if(chartId==R.id.annual_chart || chartId ==R.id.closed_chart ||
                chartId ==R.id.event_processed_details_chart ||
                chartId ==R.id.event_distribution_chart){
            if(!TextUtils.isEmpty(startTime)) {
                long timestamp = Long.valueOf(startTime);
                String ymd = String.valueOf(TimeUtils.timeFormatYmd(timestamp));
                period = TimeUtils.getPeriodFromYmd(timePeriodType, ymd);
            }
        } else if (chartId == R.id.unfree_chart || chartId == R.id.unconfirmed_chart) {
            period = timePeriodType;
        }
        if (TextUtils.isEmpty(period)) {
            return false;
        } else {
            changePeriodAndLoadDatas(period, chartId);
            return true;
        }

    }


    /**
     * Notifies the presenter before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }
}
