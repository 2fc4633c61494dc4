/*
 * Hosts StationPickerFragment2 for a signed-in user; the options for the pick travel as extras in
 * the launching intent. onCreateImpl builds mStationPickerComponent from the user component stored
 * by onUserComponentSetup, so that callback must come first. The component is built before the
 * fragment is added under android.R.id.content, so the fragment can read it from the activity. The
 * action bar title follows the PICK_MODE extra, and the static skipToPickStationByCompany helpers
 * fill in that mode and other extras before starting the activity.
 */
package com.jalnolin.application.station.picker2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class StationPickActivity2 extends BaseUserActivity {

    /**
     * Values for the PICK_MODE extra; of these, only PICK_SETTING_STATION_OF_TEAM and
     * PICK_BY_CUSTOMER change the title in this class.
     */
    public static final int PICK_BY_USER = 1;
    public static final int PICK_BY_TEAM = 2;
    public static final int PICK_BY_COMPANY = 4;
    public static final int PICK_BY_USER_COMPANY = 6;
    public static final int PICK_BY_CUSTOMER = 7;
    public static final int PICK_RELATE_STATION_OF_TEAM = 8;
    public static final int PICK_SETTING_STATION_OF_TEAM = 9;

    public static final String AREA = "area";
    public static final String AREA_NAME = "area_name";
    public StationPickerComponent2 mStationPickerComponent;
    public static final String PICK_STATIONS_SOURCE = "PICK_STATIONS_SOURCE";
    public static final String SELECTED_STATION = "SELECTED_STATION";
    public static final String TEAM_ID = "TEAM_ID";
    public static final String STATION_FIELDS = "STATION_FIELDS";
    public static final String PICK_MODE = "PICK_MODE";
    public static final String PICK_ALL_STATION_TYPE = "PICK_ALL_STATION_TYPE";
    public static final String All_STATION_ENABLE = "All_STATION_ENABLE";
    public static final String STATION_MULTIPLE = "STATION_MULTIPLE";
    public static final String MULTIPLE_STATION_STATIONS = "MULTIPLE_STATION_STATIONS";
    public static final String MULTIPLE_STATION_STATIONS_IDS = "MULTIPLE_STATION_STATIONS_IDS";
    public static final String INCLUDE_SUB = "include_sub";
    /**
     * Field lists are comma-separated strings sent under STATION_FIELDS and are passed exactly as
     * written, spacing included.
     */
    public static final String STATION_FIELDS_SUBTYPE = "id, name, subtype";
    public static final String DEFAULT_STATION_FIELDS = "id, name, workspace";
    public static final String DEFAULT_STATION_FIELDS_ID_NAME = "id, name";
    public static final String INSPECTION_STATION_FIELDS = "id, name, area,logitude,latitude";
    public static final String RELATE_STATION_FIELDS = "id, name, workspace,area";
    public static final String SUBTYPE = "subtype";
    public static final String STATION_DUTY_TYPE = "station_of_team_type";
    /**
     * Used when PICK_MODE is absent; it has the same value as PICK_BY_USER.
     */
    public static final int DEFAULT_PICK_MODE = 1;


    private UserComponent mUserComponent;

    public void replaceNewView(final int mode) {
    }
    /**
     * Joins the three values with '#': company 3, user 12 and mode 2 give "3#12#2".
     */
    public static String pickerKey(long company, long user, int mode) {
        return company + "#" + user + "#" + mode;
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Kept for onCreateImpl; it is null until this callback has run.
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Mode 9 gets the team-setting title, mode 7 the customer title, and every other mode,
            // including the default 1, the station title.
            int pickMode = getIntent().getIntExtra(PICK_MODE, DEFAULT_PICK_MODE);
            if (PICK_SETTING_STATION_OF_TEAM == pickMode) {
                actionBar.setTitle(R.string.setting_link_station_of_team);
            } else if (PICK_BY_CUSTOMER == pickMode) {
                actionBar.setTitle(getString(R.string.select_customer));
            } else {
                actionBar.setTitle(getString(R.string.picker_station));
            }
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is built, so no fragment is added and
        // mStationPickerComponent stays null.
        if (isUserSessionStarted()) {
            mStationPickerComponent = mUserComponent.stationPickerComponent2(new StationPickerModule2());
            StationPickerFragment2 fragment = StationPickerFragment2.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, android.R.id.content);
        }
    }

    /**
     * Launched from a fragment, so the result returns to that fragment under
     * REQUEST_CODE_PICKER_STATION; no STATION_FIELDS extra is sent.
     */
    public static void skipToPickStationByCompany(Fragment activity, boolean allStationEnable, int pickMode) {
        Intent intent = new Intent(activity.getActivity(), StationPickActivity2.class);
        intent.putExtra(PICK_MODE, pickMode);
        intent.putExtra(All_STATION_ENABLE, allStationEnable);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }


    public static void skipToPickStationByCompany(Fragment activity, boolean allStationEnable, int pickMode, String fileds) {
        Intent intent = new Intent(activity.getActivity(), StationPickActivity2.class);
        intent.putExtra(PICK_MODE, pickMode);
        intent.putExtra(All_STATION_ENABLE, allStationEnable);
        intent.putExtra(STATION_FIELDS, fileds);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    /**
     * Same extras as the overload above, but the caller picks the request code, so several picks
     * can be told apart in the result.
     */
    public static void skipToPickStationByCompany(Fragment activity, boolean allStationEnable, int pickMode,
                                                  String fileds, int requestCode) {
        Intent intent = new Intent(activity.getActivity(), StationPickActivity2.class);
        intent.putExtra(PICK_MODE, pickMode);
        intent.putExtra(All_STATION_ENABLE, allStationEnable);
        intent.putExtra(STATION_FIELDS, fileds);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses startActivity, so no result comes back; forces multiple selection, area -1 labelled
     * with the all_country string, RELATE_STATION_FIELDS and the given team id.
     */
    public static void skipToPickStationByCompany(Activity activity, boolean allStationEnable, int pickMode, long team) {
        Intent intent = new Intent(activity, StationPickActivity2.class);
        intent.putExtra(PICK_MODE, pickMode);
        intent.putExtra(All_STATION_ENABLE, allStationEnable);
        intent.putExtra(STATION_MULTIPLE, true);
        intent.putExtra(AREA, -1);
        intent.putExtra(AREA_NAME, activity.getString(R.string.all_country));
        intent.putExtra(STATION_FIELDS, RELATE_STATION_FIELDS);
        intent.putExtra(TEAM_ID, team);
        activity.startActivity(intent);
    }
}
