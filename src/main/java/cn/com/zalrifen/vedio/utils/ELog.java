package cn.com.zalrifen.vedio.utils;

import android.util.Log;

/**
 * The player's log, tagged by a name or a class; deBug also turns on the crash toast.
 */
public class ELog {
    public static boolean deBug = false;

    private static String tag(Object tag) {
        return tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void w(Object tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), msg);
    }

    public static void e(Object tag, String msg, Throwable tr) {
        Log.e(tag(tag), msg, tr);
    }
}
