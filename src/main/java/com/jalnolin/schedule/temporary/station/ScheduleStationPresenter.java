/*
 * Loads the chosen team's duties, narrows them to one station and hands the view a
 * ScheduleStationMode that the month pages read. The station id and name sit in two fields shared
 * by loadData, shoWStationList and the stored preferences: getDefaultStation restores the station
 * along with the team, and saveDefaultTeam writes both back. When no loaded duty is at the
 * remembered station, loadData moves to the first duty's station. Header text follows the pager
 * position, counted from ScheduleData.CENTER.
 */
package com.jalnolin.schedule.temporary.station;

import android.content.Context;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.ScheduleTabPresenter;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * The station tab: the team's duties at one station (the first station of its duties until one is
 * picked); the pages are months around the current one.
 */
public class ScheduleStationPresenter extends ScheduleTabPresenter<ScheduleStationView> {
    /**
     * Preference key for the station id, which is stored as text beside the team stored under
     * teamKey().
     */
    private static final String STATION_KEY = "schedule_station";
    private final SysManRepository mSysManRepository;
    private final StationsRepository mStationsRepository;
    private final PermissionsController mPermissionsController;
    /**
     * Stays -1 until a station is restored or picked; loadData replaces it when no duty matches
     * it.
     */
    private long mStation = -1;
    private String mStationName = "";

    @Inject
    public ScheduleStationPresenter(SysManRepository sysManRepository, StationsRepository stationsRepository,
                                    ScheduleRepository scheduleRepository, UserCompanyManager userCompanyManager,
                                    PermissionsController permissionsController) {
        super(userCompanyManager, scheduleRepository);
        mSysManRepository = sysManRepository;
        mStationsRepository = stationsRepository;
        mPermissionsController = permissionsController;
    }

    @Override
    protected String teamKey() {
        return "schedule_station_team";
    }

    public void getDefaultStation(Context context) {
        getDefaultTeam(context);
        // The "-1" fallback parses to the no-station value; Long.parseLong throws
        // NumberFormatException if the stored text is not a number.
        mStation = Long.parseLong(SharePreferenceUtil.getString(context, STATION_KEY, "-1"));
    }

    @Override
    public void saveDefaultTeam(Context context) {
        super.saveDefaultTeam(context);
        SharePreferenceUtil.saveString(context, STATION_KEY, String.valueOf(mStation));
    }

    public void initDate(ScheduleReActivity context) {
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public void initHeadDate(int position) {
        // position - CENTER is the offset handed to monthAt, so the page at CENTER has offset 0;
        // the shown month adds 1 because Calendar months count from 0.
        Calendar month = ScheduleData.monthAt(position - ScheduleData.CENTER);
        if (isViewAttached()) getView().setDateText(month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR));
    }

    public void loadData(final ScheduleReActivity context) {
        if (isViewAttached()) getView().showLoading();
        final long team = team(context);
        final String teamName = teamName(context);
        schedules(team).subscribe(new SimpleSubscriber<List<Schedule>>(getClass()) {
            @Override
            public void onNext(List<Schedule> all) {
                // A reply that arrives after the view detached is dropped whole, including any
                // station switch.
                if (!isViewAttached()) return;
                boolean known = false;
                // Example: remembered station 7 with duties at stations 3 and 9 leaves known
                // false, so station 3 is taken; an empty list keeps the station and its name.
                for (Schedule schedule : all) known |= schedule.station == mStation;
                if (!known && !all.isEmpty()) {
                    mStation = all.get(0).station;
                    mStationName = all.get(0).station_name;
                }
                ScheduleStationMode mode = new ScheduleStationMode();
                mode.team = team;
                mode.station = mStation;
                mode.stationName = mStationName;
                for (Schedule schedule : all) {
                    if (schedule.station == mStation) {
                        mode.schedules.add(schedule);
                        mode.nameMap.put(schedule.user, schedule.user_name);
                        // Each match overwrites the name, so the title shows the station name of
                        // the last matching duty.
                        mode.stationName = mStationName = schedule.station_name;
                    }
                }
                getView().setTitle(teamName);
                getView().setTitleStation(mode.stationName);
                getView().setData(mode);
                getView().closeLoading();
                getView().showContent();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading indicator is closed; the view is not given the
                // error.
                super.onError(e);
                if (isViewAttached()) getView().closeLoading();
            }
        });
    }

    public void notifyDuty(ScheduleReActivity context) {
        loadData(context);
    }

    public void shoWTeamList(ScheduleReActivity context) {
        chooseTeam(context);
    }

    public void shoWStationList(Station station, ScheduleReActivity context) {
        mStation = station.id;
        mStationName = station.name;
        // The pick is saved before loading, so it is kept even if the load fails.
        saveDefaultTeam(context);
        loadData(context);
    }

    @Override
    protected void reload(ScheduleReActivity context) {
        loadData(context);
    }
}
