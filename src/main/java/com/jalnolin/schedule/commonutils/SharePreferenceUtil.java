package com.jalnolin.schedule.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.jalnolin.common.widget.screenview.eventscreen.EventScrent;

/**
 * Small values kept in the app's default preferences, where the settings screens and the
 * services read them too (e.g. "notifications_new_message").
 */
public class SharePreferenceUtil {

    private static final String HIS_STATIONS = "his_stations_";
    private static final String EVENT_SCREEN = "event_screen";

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void saveInteger(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The JSON of the stations last opened under key (a user or company id); null when none. */
    public static String getHisStationsString(Context context, String key) {
        return preferences(context).getString(HIS_STATIONS + key, null);
    }

    public static void saveHisStationsString(Context context, String key, String json) {
        preferences(context).edit().putString(HIS_STATIONS + key, json).apply();
    }

    /** The event filter last applied on the events tab; null when none was saved. */
    public static EventScrent readEventScreent(Context context) {
        String json = preferences(context).getString(EVENT_SCREEN, null);
        return json == null ? null : new Gson().fromJson(json, EventScrent.class);
    }

    public static void savaEventScreent(Context context, EventScrent eventScrent) {
        preferences(context).edit().putString(EVENT_SCREEN, new Gson().toJson(eventScrent)).apply();
    }
}
