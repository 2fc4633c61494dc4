/*
 * Builds and shows a one-button alert that sums up a finished check-in. The title comes from the
 * kind of check-in, and the message lists the formatted time, the address and, when an SMS was
 * attempted, whether it went out. The class keeps no state: callers pass a Context and the result
 * fields on each call.
 */
package com.jalnolin.application.tourchekin.v2.add;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;

/**
 * 签到后的结果框。
 */
public class CheckInUtil {

    /**
     * @param address    签到地点
     * @param smsSuccess 短信通知是否发出（hasSms 时才显示）
     * @param time       签到时间（毫秒）
     * @param inspection 巡检签到（否则是上下班签到）
     * @param type       签到类型 0-巡检 1-上班 2-下班
     * @param hasSms     是否发了短信通知
     */
    public static void showCheckInDialog(Context context, String address, Boolean smsSuccess, long time,
                                         boolean inspection, int type, boolean hasSms) {
        // A null Context leaves nothing to attach the dialog to, so the call does nothing.
        if (context == null) {
            return;
        }
        // If inspection is true or type is 0, the title is inspection. Otherwise type 1 gives
        // on-duty and any other type gives off-duty. Example: inspection false and type 2 give
        // work_off_checin.
        int title = inspection || type == 0 ? R.string.inspection_checin : type == 1 ? R.string.work_on_checin : R.string.work_off_checin;
        StringBuilder message = new StringBuilder(TimeUtils.timeFormat(time, "yyyy-MM-dd HH:mm"));
        if (address != null) {
            message.append('\n').append(address);
        }
        if (hasSms) {
            // A null smsSuccess counts as a failure, so the failure line is shown.
            message.append('\n').append(context.getString(smsSuccess != null && smsSuccess ? R.string.check_in_sms_sent : R.string.check_in_sms_failed));
        }
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
