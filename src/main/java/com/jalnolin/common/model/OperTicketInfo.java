/*
 * Extends OperTicket with display names and stage checks: newAdd fills defaults for a new ticket,
 * and canOpenTicket and canFinish gate later stages.
 */
package com.jalnolin.common.model;

import android.text.TextUtils;

import com.jalnolin.common.utils.CodeUtil;

import java.io.Serializable;
import java.util.Calendar;

public class OperTicketInfo extends OperTicket implements Serializable {

    /**
     * Stamps proc_date with the current Unix time in seconds, cast to int, then copies it to
     * command_date and create_date so all three match; code comes from CodeUtil and type is set to
     * 1.
     */
    public void newAdd(){


    this.code = CodeUtil.operTicketCode();
    this.type = 1;
    this.proc_date = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
    this.command_date = this.proc_date;
    this.create_date = this.command_date;
    }
    public String duty_user_name;
    public String supervise_user_name;
    public String open_ticket_user_name;

    public String station_name;
    public String create_user_name;

    public  String type_hidden;
    public String status_hidden;
    public String operate_user_name;



    /**
     * True only when the step list is non-empty and every step has a positive exec_time.
     */
    public boolean canFinish() {
        if (steps == null || steps.size() == 0) return false;

        for (OperTicketSteps stepItem : steps) {

            if (stepItem.exec_time <=0) {
                return false;
            }
        }

        return true;
    }


    /**
     * Requires a positive open_ticket_user, open_ticket_date and operate_user, and a
     * supervise_user that is neither null nor empty.
     */
    public boolean canOpenTicket() {

        if(open_ticket_user >0&&
                open_ticket_date>0&&
                operate_user>0&&
                !TextUtils.isEmpty(supervise_user)


                ){
            return true;
        }

        return false;
    }
}
