/*
 * Preference key names under KEY, with the fallback value for each key under DEFAULT of the same
 * name. Callers read a value by passing both to SharedPreferences, as CoreService does for
 * START_CORE_SERVICE_FOREGROUND.
 */
package com.jalnolin.common.app;

public class Pref {

    public static class KEY {
        /**
         * CoreService reads this key in onStartCommand and in onDestroy to decide whether to start
         * or stop foreground mode.
         */
        public static final String START_CORE_SERVICE_FOREGROUND = "start_core_service_foreground";

        public static final String API_URL = "api_url";
        public static final String MSG_URL = "msg_url";
        public static final String RES_URL = "res_url";

        /**
         * Unlike the other keys, this one has no counterpart in DEFAULT.
         */
        public static final String API_IP = "api_ip";
        public static final String NOTIFICATIONS_NEW_MESSAGE = "notifications_new_message";
        public static final String NOTIFICATIONS_NEW_MESSAGE_MAX_NUMBER = "notifications_new_message_max_number";
        public static final String NOTIFICATIONS_NEW_MESSAGE_RINGTONE = "notifications_new_message_ringtone";
        public static final String NOTIFICATIONS_NEW_MESSAGE_VIBRATE = "notifications_new_message_vibrate";
    }

    public static class DEFAULT {
        /**
         * Because this is true, a device where the key was never written runs CoreService in the
         * foreground.
         */
        public static final boolean START_CORE_SERVICE_FOREGROUND = true;

        public static final boolean NOTIFICATIONS_NEW_MESSAGE = true;
        /**
         * Held as a String, so readers must parse it to get the number 500.
         */
        public static final String NOTIFICATIONS_NEW_MESSAGE_MAX_NUMBER = "500";
        /**
         * Content URI of the system default notification sound.
         */
        public static final String NOTIFICATIONS_NEW_MESSAGE_RINGTONE = "content://settings/system/notification_sound";
        public static final boolean NOTIFICATIONS_NEW_MESSAGE_VIBRATE = false;

        public static final String API_URL = "";
        public static final String MSG_URL = "";
        public static final String RES_URL = "";
    }
}
