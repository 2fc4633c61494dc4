/*
 * Shows one station's month reports for a chosen year. The user changes the year through a
 * number-picker dialog and changes the station through a picker activity. The fragment keeps the
 * current station id plus a start and end year-month bound, and each reload passes all three to
 * the presenter's loadDataByCustomer. The list adapter is built on the presenter's own report
 * list, so the presenter refills that list and setData only tells the adapter to redraw. Pull to
 * refresh, the year dialog, a station pick result and notifyStation all end in that same presenter
 * call.
 */
package com.jalnolin.application.statisticsreport.monthreport;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.statisticsreport.NotifyStation;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsActivity;
import com.jalnolin.common.model.MonthReport;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * The swipe-refresh layout is the content view type of the load-content-error base, so contentView
 * below is that layout.
 */
public class MonthReportFragment extends MvpLceFragment<SwipeRefreshLayout, List<MonthReport>, MonthReportView, MonthReportPresenter> implements MonthReportView, SwipeRefreshLayout.OnRefreshListener,NotifyStation {
    private final Logger mLogger = Logger.getLogger(MonthReportFragment.class);
    @Nullable
    @BindView(R.id.linear_layout_title)
    LinearLayout linear_layout_title;
    @Nullable
    @BindView(R.id.recyle_view)
    android.support.v7.widget.RecyclerView recyleview;


    private CommonAdapter<MonthReport> mAdapter;
    boolean isRefresh = false;

    @Nullable
    @BindView(R.id.tv_date)
    TextView tvDate;
    @Nullable
    @BindView(R.id.tv_customer)
    TextView tvStation;

    /**
     * The dialog views are rebuilt on each tap of the date view; picker must be a field because
     * the confirm handler reads its value.
     */
    private View inflate;
    private NumberPicker picker;
    private int newVal;
    private AlertDialog.Builder builder;
    /**
     * The year shown in the date view and preselected in the picker.
     */
    private int year;
    public static final String STATION_ID = "station_id";
    /**
     * Station id whose reports are loaded; it is read from the arguments, is -1 when absent, and
     * is replaced by any later station pick.
     */
    private long id;

    /**
     * Only the station's id goes into the arguments, so the station must be non-null;
     * onViewCreated reads the id back.
     */
    public static MonthReportFragment newInstance(Station customer) {
        MonthReportFragment fragment = new MonthReportFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(STATION_ID,customer.id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_month_report, container, false);
    }

    /**
     * Inclusive year-month bounds in yyyymm form, passed to every reload.
     */
    private int start = 0;
    private int end = 0;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        year = Calendar.getInstance().get(Calendar.YEAR);
        // On first load start is 0 and end is December of the current year, so every month up to
        // then is covered; in 2024, end is 2024*100+12 = 202412.
        start = 0;
        end = Calendar.getInstance().get(Calendar.YEAR)*100+12;
        tvDate.setText(String.valueOf(year));
        // The refresh spinner starts off, and pull-to-refresh is enabled with this fragment as its
        // listener.
        contentView.setRefreshing(false);
        contentView.setEnabled(true);
        contentView.setOnRefreshListener(this);
        recyleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyleview.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), 1, ContextCompat.getColor(getContext(), R.color.divider), 1));
        // The adapter is given the presenter's list, which the presenter refills on each
        // successful load; setData relies on this and only notifies the adapter.
        recyleview.setAdapter(mAdapter = new CommonAdapter<MonthReport>(getContext(), R.layout.item_recyle_month_report, presenter.getMonthReportList()) {
            @Override
            public void convert(ViewHolder holder, final MonthReport monthReport) {
                holder.setText(R.id.tv_customer, monthReport.station_name);
                // ym is in yyyymm form: 202403 gives year 202403/100 = 2024 and month 202403%100 =
                // 3, shown as 03.
                holder.setText(R.id.tv_time, String.format(Locale.US, "%d年%02d月", monthReport.ym / 100, monthReport.ym % 100));
                holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MonthReportDetailsActivity.class);
                        // The detail screen gets a URL built from the report and the presenter's
                        // resource base, plus the name and ym to display.
                        intent.putExtra("url", monthReport.getUrl(presenter.getResApi()));
                        intent.putExtra("station_name", monthReport.station_name);
                        intent.putExtra("ym", monthReport.ym);
                        startActivity(intent);
                    }
                });
            }
        });

        // The id must be read before loadData, which sends it to the presenter.
        id = getArguments().getLong(STATION_ID, -1);
        loadData(false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public MonthReportPresenter createPresenter() {
        // The presenter comes from the host activity's component, so the cast fails if the host is
        // any activity other than MonthReportManagerActivity.
        return ((MonthReportManagerActivity)getActivity()).getComponent().monthReportComponent().presenter();
    }
    @Override
    public void setData(List<MonthReport> data) {
        mAdapter.notifyDataSetChanged();
        contentView.setRefreshing(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        contentView.setRefreshing(false);

    }
    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadDataByCustomer(id,start, end);
    }

    /**
     * Optional lets binding skip either view when it is absent from the layout.
     */
    @OnClick({R.id.tv_customer, R.id.tv_date})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer:
                // The picked station comes back through onActivityResult under
                // REQUEST_CODE_PICKER_STATION.
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_CUSTOMER);
                intent.putExtra("PICK_ALL_STATION_TYPE", 1);
                intent.putExtra("All_STATION_ENABLE", false);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
                break;
            case R.id.tv_date:
                inflate = LayoutInflater.from(getContext()).inflate(R.layout.month_report_year_dialog, null);
                picker = (NumberPicker) inflate.findViewById(R.id.picker);
                // Selectable years run from 2010 to 2100, and the current year is preselected
                // below.
                picker.setMaxValue(2100);
                picker.setMinValue(2010);
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int i) {
                        return i + "年";
                    }
                });

                picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                        // A scroll of the picker updates newVal. Confirming the dialog reads the
                        // picker's current value into newVal.
                        newVal = i1;
                    }
                });
                picker.setValue(year);
                builder = new AlertDialog.Builder(getActivity())
                        .setView(inflate)
                        .setTitle("时间选择")
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                newVal = picker.getValue();
                                mLogger.debug(newVal);
                                // Picking 2019 gives start 201901 and end 201912, narrowing the
                                // range to that year's twelve months, unlike the open start used
                                // on first load.
                                start = newVal*100+1;
                                end = newVal*100+12;
                                year = newVal;
                                tvDate.setText(String.format(Locale.US,"%s年", year));
                                presenter.loadDataByCustomer(id,start, end);
                                dialogInterface.dismiss();
                            }
                        });
                builder.show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadDataByCustomer(id,start, end);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.saveCustomer(getContext());
    }

    @Override
    public void setCustomerName(Station station) {
        // A null station or one with an empty name leaves id unchanged and shows a fixed prompt
        // text.
        if (station == null || station.name.isEmpty()) {
            tvStation.setText("点击选择客户");
        } else {
            id = station.id;
            tvStation.setText(station.name);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the station and the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RequestCodes.REQUEST_CODE_PICKER_STATION:
                Station selectedStation = data.getParcelableExtra("SELECTED_STATION");
                if (selectedStation == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The presenter's shared station object is updated in place along with the
                // fragment's id, so both agree on the new station.
                Station cus = presenter.getDialogData();
                id = cus.id = selectedStation.id;
                tvStation.setText(cus.name = selectedStation.name);

                presenter.loadDataByCustomer(cus.id,start, end);
                break;
        }
    }

    @Override
    public void notifyStation(Station station) {
       // Switches to the given station and reloads it with the current start and end bounds.
       id = station.id;
        presenter.loadDataByCustomer(id,start, end);
    }
}
