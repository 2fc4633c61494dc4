package cn.com.zalrifen.vedio;

import android.os.Handler;

/**
 * Posts a message with the given what (and args) to a player's handler.
 */
public class EMessage {

    public static void obtain(Handler handler, int what) {
        handler.obtainMessage(what).sendToTarget();
    }

    public static void obtain(Handler handler, int what, int arg1) {
        handler.obtainMessage(what, arg1, 0).sendToTarget();
    }

    public static void obtain(Handler handler, int what, int arg1, int arg2) {
        handler.obtainMessage(what, arg1, arg2).sendToTarget();
    }
}
