/*
 * Models an operation ticket with its header fields and its list of steps, and checks whether the
 * ticket is complete enough to be added. Status codes and their display labels live in two
 * parallel nested classes whose constants share names.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class OperTicket implements Task, Serializable {

    public int id;
    public String code;
    public int station;
    public int workspace;
    public int type;
    public String content;// 任务内容
    public int operate_user;// 操作人
    public int duty_user;// 监护人
    public String supervise_user;// 监督人
    public String command_user;// 发令人
    public String receive_user;// 受令人
    public int command_date;// 发令时间
    public int create_user;
    public int create_date;
    public int work_order;
    public int open_ticket_user;// 开票人
    public int open_ticket_date;// 开票时间
    public  int supervise_2nd_user;
    public int proc_date; //工作时间


    public int start_date; // 开始执行时间
    public int end_date; // 实际执行时间

    public int status;
    public int disable;
    public String remark;
    public List<OperTicketSteps> steps;

    public static class OperTicketStatus {
        public static final int READY_START = 0;
        public static final int ALREADY_START = 1;
        public static final int ALREADY_END = 2;
        public static final int ALREADY_UNUSED = 3;

    }//0未开始,1已开票,2已执行,3已废弃


    public static  class OperTicketStatusHidden {
        public static final String READY_START = "未开始";
        public static final String ALREADY_START = "已开票";
        public static final String ALREADY_END = "已执行";
        public static final String ALREADY_UNUSED = "已废弃";


    }




    /**
     * Returns false in three cases: the step list is missing or empty, any step has an empty
     * oper_step, or a required header field is missing. For the header, station, workspace,
     * duty_user and proc_date must be positive, and content, command_user and receive_user must be
     * non-empty. Steps are checked first, so an empty step text rejects the ticket before the
     * header is looked at.
     */
    public boolean canAdd() {
        if (steps == null || steps.size() == 0) return false;

        for (OperTicketSteps item : steps) {

            if (StringUtils.isEmpty(item.oper_step)) {
                return false;
            }
        }

        if(station <= 0 ||
                workspace <= 0 ||
                StringUtils.isEmpty(content)||
            StringUtils.isEmpty(command_user)||
            StringUtils.isEmpty(receive_user)||
            duty_user <=0||
            proc_date <=0
            ){
            return false;
        }

        return true;
    }

    final static class OperType {
        public static final int OPER_WITH_SUPEROVER = 1;

    }
}
