/*
 * Shows a table of per-person statistics for a chosen period and team, fetched through the
 * presenter. The radio group picks a day, month or year period around the presenter's current
 * date. The two arrow buttons step that period back or forward, and the spinner picks a team or
 * the whole company. Each of these writes the shared startTime, endTime, offsetType and teamId
 * fields, then goes through showTime, which updates the two date labels and asks the presenter for
 * team or company data. Results come back through setData into the table adapter. The presenter's
 * nowYear, nowMonth (1-based, since it is passed as nowMonth - 1) and nowDay serve as today's
 * date.
 */
package com.jalnolin.application.statisticsreport.operationstatistic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.Statistics;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.shjl.android.client.common.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StatisticsFragment extends MvpLceFragment<LinearLayout, List<Statistics>, StatisticsView, StatisticsPresenter> implements StatisticsView {

    @Nullable
    @BindView(R.id.table_recyclerView)
    RecyclerView table_recyclerView;
    @Nullable
    @BindView(R.id.team_spinner)
    Spinner team_spinner;
    @Nullable
    @BindView(R.id.day)
    RadioButton day;
    @Nullable
    @BindView(R.id.month)
    RadioButton month;
    @Nullable
    @BindView(R.id.year)
    RadioButton year;
    @Nullable
    @BindView(R.id.data_group)
    RadioGroup data_group;

    @Nullable
    @BindView(R.id.start_date_button)
    ImageButton start_date_button;

    @Nullable
    @BindView(R.id.start_date_text)
    TextView start_date_text;
    @Nullable
    @BindView(R.id.end_date_text)
    TextView end_date_text;
    @Nullable
    @BindView(R.id.end_date_button)
    ImageButton end_date_button;


    List<CompanyStructure.Bean> teams = new ArrayList<>();

    SpAdapter spinnerAdapter;

    StatisticsAdapter adapter;
    String[] titles;
    /**
     * Step unit for the arrow buttons and switch key in offset: "dd", "MM" or "yyyy", set by the
     * radio group and passed unchanged to DateUtil.offset.
     */
    String offsetType ="dd";
    /**
     * -1 sends queries to the company-wide presenter call; any other value is the id of the
     * spinner entry last selected and sends team queries.
     */
    long teamId = -1;

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter.start();
        spinnerAdapter = new SpAdapter(getContext());
        team_spinner.setAdapter(spinnerAdapter);

        team_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The bean at the selected position supplies the filter id, and the current
                // startTime/endTime range is refetched at once, so an entry whose id is -1
                // switches back to company-wide data.
                final int team = spinnerAdapter.getData().get(position).getId();
                teamId = team;
                if (teamId != -1) {
                    presenter.statisticsInfoTeam(startTime, endTime, team);
                } else {
                    presenter.statisticsInfoCompany(startTime, endTime);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        data_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Calendar calendar = Calendar.getInstance();
                switch (checkedId) {
                    case R.id.day:
                        offsetType = "dd";
                        String nowTimeDay = String.format(Locale.US, "%d.%02d.%02d", presenter.nowYear, presenter.nowMonth, presenter.nowDay);
                        // Today at 00:00 in the device time zone; milliseconds left in the
                        // Calendar by getInstance are dropped by the division by 1000, so both
                        // bounds are whole Unix seconds.
                        calendar.set(presenter.nowYear, presenter.nowMonth - 1, presenter.nowDay, 0, 0, 0);

                        startTime = calendar.getTimeInMillis() / 1000;
                        // Day nowDay + 1 relies on lenient Calendar rollover, e.g. day 31 of a
                        // 31-day month becomes the 1st of the next, so the range is [today 00:00,
                        // tomorrow 00:00).
                        calendar.set(Calendar.DAY_OF_MONTH, presenter.nowDay + 1);
                        endTime = calendar.getTimeInMillis() / 1000;
                        showTime(nowTimeDay, nowTimeDay);
                        break;
                    case R.id.month:
                        offsetType = "MM";
                        String nowTimeMonth = String.format(Locale.US, "%d.%02d.%02d", presenter.nowYear, presenter.nowMonth, presenter.nowDay);
                     // The month label runs from the 1st to today, while the queried range covers
                     // the whole month.
                     String startByMonth = String.format(Locale.US, "%d.%02d.%02d", presenter.nowYear, presenter.nowMonth, 1);
                        calendar.set(presenter.nowYear, presenter.nowMonth - 1, 1, 0, 0, 0);

                        startTime = calendar.getTimeInMillis() / 1000;
                        // Setting the 1-based nowMonth as a 0-based month moves to the 1st of the
                        // next month; nowMonth 12 rolls to January of the next year.
                        calendar.set(Calendar.MONTH, presenter.nowMonth);
                        endTime = calendar.getTimeInMillis() / 1000;
                        showTime(startByMonth, nowTimeMonth);
                        break;
                    case R.id.year:
                        offsetType = "yyyy";
                        String nowTimeYear = String.format(Locale.US, "%d.%02d.%02d",  presenter.nowYear,presenter.nowMonth, presenter.nowDay);
                        String startByYear = String.format(Locale.US, "%d.%02d.%02d", presenter.nowYear, 1, 1);
                        // Jan 1 00:00 of the current year for startTime, with endTime at Jan 1 of
                        // the following year; the label again ends at today.
                        calendar.set(presenter.nowYear, 0, 1, 0, 0, 0);

                        startTime = calendar.getTimeInMillis() / 1000;
                        calendar.set(Calendar.YEAR, presenter.nowYear + 1);
                        endTime = calendar.getTimeInMillis() / 1000;
                        showTime(startByYear, nowTimeYear);
                        break;
                }
            }
        });


        // Six column header labels handed to the table adapter.
        titles = new String[]{"序号", "姓名", "巡视\n签到", "消息\n确认", "缺陷\n登记", "活跃度"};

        adapter = new StatisticsAdapter(getContext(), titles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        table_recyclerView.setLayoutManager(layoutManager);
        table_recyclerView.setHasFixedSize(true);
        table_recyclerView.setAdapter(adapter);




        // Fills an initial today range before any callback runs; day.setChecked(true) then
        // triggers the day branch above if it changes the group's checked button, which recomputes
        // the same range and fetches.
        Calendar calendar = Calendar.getInstance();
        calendar.set(presenter.nowYear, presenter.nowMonth - 1, presenter.nowDay, 0, 0, 0);
        startTime = calendar.getTimeInMillis() / 1000;
        calendar.set(Calendar.DAY_OF_MONTH, presenter.nowDay + 1);
        endTime = calendar.getTimeInMillis() / 1000;

        day.setChecked(true);

    }

    /**
     * Callers must set startTime and endTime first, since the fetch uses those fields rather than
     * the labels. The start label is later parsed by offset as yyyy.MM.dd, so it must stay in that
     * form.
     */
    public void showTime(String start, String end) {
        start_date_text.setText(start);
        end_date_text.setText(end);
        if (teamId != -1) {
            presenter.statisticsInfoTeam(startTime, endTime, teamId);
        } else {
            presenter.statisticsInfoCompany(startTime, endTime);
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public StatisticsPresenter createPresenter() {
        // The presenter comes from the dependency component of whichever activity hosts the
        // fragment.
        if (getActivity() instanceof StatisticsActivity) {
            return ((StatisticsActivity) getActivity()).getComponent().statisticsPresenter();
        }
        // Any host other than StatisticsActivity is cast to MonthReportManagerActivity, reaching
        // the presenter through its statistics subcomponent; another activity type would throw
        // ClassCastException here.
        return ((MonthReportManagerActivity) getActivity()).getComponent().statisticsComponent().statisticsPresenter();
    }






    /**
     * Replaces the table rows with the presenter's result for the last requested range.
     */
    @Override
    public void setData(List<Statistics> data) {

        adapter.setData(data);

    }

    /**
     * Does nothing; every fetch starts from showTime or the spinner listener.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }


    /**
     * Query range in Unix seconds, treated as [startTime, endTime): endTime is always the first
     * instant of the next day, month or year.
     */
    long startTime;
    long endTime;

    // Moves the shown period one unit of offsetType back (start button) or forward (end button).
    @Optional
    @OnClick({R.id.start_date_button, R.id.end_date_button})
    void offset(View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // -1 for the start button, +1 for the end button; any other view id counts as forward.
        int offsetValue = v.getId() == R.id.start_date_button ? -1 : 1;

        Date DateByMonth = null;
        try {
            // The current start label, written by showTime, is the base date that gets shifted.
            DateByMonth = sdf.parse(start_date_text.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The shifted date becomes the new start label and anchors the Calendar fields read below.
        Date offsetStartTime = DateUtil.offset(DateByMonth, offsetType, offsetValue);


        Calendar c = Calendar.getInstance();
        c.setTime(offsetStartTime);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        String start, end;
        switch (offsetType) {
            case "yyyy":
                // A shifted period in the current year ends at today in the label; any other year
                // ends at the date DateUtil.getYearLast returns for it.
                if (year == presenter.nowYear){
                    end = String.format(Locale.US, "%d.%02d.%02d", presenter.nowYear, presenter.nowMonth, presenter.nowDay);
                }else {
                    String nowDay = DateUtil.toString(offsetStartTime.getTime(), "yyyyMMdd");
                    long lastDay = DateUtil.getYearLast(nowDay);
                    end =  DateUtil.toString(lastDay, "yyyy.MM.dd");}

                start = DateUtil.toString(offsetStartTime.getTime(), "yyyy.MM.dd");

                // Resets to Jan 1 00:00:00 of the shifted year for startTime, then advances the
                // year so year Y gives [Jan 1 of Y, Jan 1 of Y+1).
                c.set(Calendar.MONTH, 0);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                startTime = c.getTimeInMillis() / 1000;

                c.set(Calendar.YEAR, year + 1);
                endTime = c.getTimeInMillis() / 1000;

                showTime(start, end);


                break;
            case "MM":
                // Only the current year and month end the label at today; other months end at the
                // date DateUtil.lastday returns.
                if (year == presenter.nowYear && month == presenter.nowMonth) {
                    end = String.format(Locale.US, "%d.%02d.%02d", presenter.nowYear,presenter.nowMonth,presenter.nowDay);
                } else {
                    String nowDay = DateUtil.toString(offsetStartTime.getTime(), "yyyyMMdd");
                    long lastDay = DateUtil.lastday(nowDay);
                    end = DateUtil.toString(lastDay, "yyyy.MM.dd");
                }
                start = DateUtil.toString(offsetStartTime.getTime(), "yyyy.MM.dd");


                // startTime is the 1st of the shifted month at midnight; for month 12 the MONTH
                // value set below rolls over to January of year + 1.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                startTime = c.getTimeInMillis() / 1000;

                // month is 1-based, so it is the 0-based index of the following month
                c.set(Calendar.MONTH, month);
                endTime = c.getTimeInMillis() / 1000;

                showTime(start, end);

                break;
            case "dd":

                // Midnight of the shifted day to the next midnight, with day + 1 rolling into the
                // next month at month end; both labels show the same single date.
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                startTime = c.getTimeInMillis() / 1000;

                c.set(Calendar.DAY_OF_MONTH, day + 1);
                endTime = c.getTimeInMillis() / 1000;
                start = DateUtil.toString(offsetStartTime.getTime(), "yyyy.MM.dd");

                showTime(start, DateUtil.toString(offsetStartTime.getTime(), "yyyy.MM.dd"));


                break;

        }

    }

    /**
     * Fills the team spinner; later selections there drive team-filtered fetches.
     */
    @Override
    public void setTeam(List<CompanyStructure.Bean> teams) {
        spinnerAdapter.setData(teams);

    }

}
