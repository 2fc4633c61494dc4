/*
 * Builds work order codes, casts work order detail types to a caller-chosen type, and decides
 * whether a work order is overdue. Every method is static and stateless. The only inputs outside
 * the arguments are the device clock and default time zone, read by workOrderCode and isOverdue.
 */
package com.jalnolin.common.data.workorder;

import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderDetail;
import com.jalnolin.common.model.WorkOrderInfo;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class WorkOrderUtils {

    /**
     * Unchecked cast whose target type comes from the assignment at the call site. A wrong target
     * type fails with ClassCastException where the result is used, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(WorkOrderInfo workOrderDetail){
        return (T) workOrderDetail;
    }

    /**
     * Same unchecked cast for a detail of any Task subtype. The wildcard lets callers pass a
     * WorkOrderDetail of any concrete task type.
     */
    @SuppressWarnings("unchecked")
    public static <T>  T cast(WorkOrderDetail<? extends Task> workOrderDetail){
       return (T) workOrderDetail;
    }

    /**
     * Returns a type-specific prefix followed by a 14-digit local timestamp. Two calls with the
     * same task type within the same second return the same code.
     */
    public static String workOrderCode(int taskType) {
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1. The zero padding gives a fixed width of
        // four year digits and two digits for each other field. Locale.US keeps the digits ASCII.
        String ext = String.format(Locale.US, "%04d%02d%02d%02d%02d%02d",
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                now.get(Calendar.SECOND));
        String newWorkCode = null;
        // Case labels must be compile-time int constants in WorkOrder.TaskType. Each known type
        // maps to its own prefix, and the locale argument does not change output for a plain %s.
        switch (taskType) {
            case WorkOrder.TaskType.DEFECT:
                newWorkCode = String.format(Locale.CHINA, "XQGD-M-%s", ext);
                break;
            case WorkOrder.TaskType.EVENT:
                newWorkCode = String.format(Locale.CHINA, "GJGD-M-%s", ext);
                break;
            case WorkOrder.TaskType.REPAIR:
                newWorkCode = String.format(Locale.CHINA, "QXGD-M-%s", ext);
                break;
            case WorkOrder.TaskType.FOLLOW:
                newWorkCode = String.format(Locale.CHINA, "SGGD-M-%s", ext);
                break;
            case WorkOrder.TaskType.ELECTEST:
                newWorkCode = String.format(Locale.CHINA, "DSGD-M-%s", ext);
                break;
            case WorkOrder.TaskType.INSPECTION:
                newWorkCode = String.format(Locale.CHINA,"XJGD-M-%s", ext);
                break;
            case WorkOrder.TaskType.OperTicket:
                newWorkCode = String.format(Locale.CHINA,"CZPGD-M-%s", ext);
                break;
            case WorkOrder.TaskType.Maintenance:
                newWorkCode = String.format(Locale.CHINA,"JXGD-M-%s", ext);
                break;
            // Any unmatched task type gets the same prefix as DEFECT.
            default:
                newWorkCode = String.format(Locale.CANADA,"XQGD-M-%s", ext);
                break;
        }
        return newWorkCode;
    }

    /**
     * Throws NullPointerException when workOrder is null. All dates here are compared as epoch
     * seconds.
     */
    public static boolean isOverdue(WorkOrder workOrder) {

        boolean isOverdue;

        GregorianCalendar currentTime = new GregorianCalendar();

        // A positive real_end_date marks the order as finished. It is overdue only if it finished
        // strictly after proc_end_date: with proc_end_date 1000, real_end_date 1000 gives false
        // and 1001 gives true.
        if (workOrder.real_end_date > 0) {
            isOverdue = workOrder.real_end_date > workOrder.proc_end_date;
        } else {
            // Unfinished orders, where real_end_date is zero or negative, compare the current time
            // in seconds with the planned end. Being exactly at proc_end_date still counts as not
            // overdue.
            long currentSecond = currentTime.getTimeInMillis() / 1000;
            if (currentSecond > workOrder.proc_end_date) {
                isOverdue = true;
            } else {
                isOverdue = false;
            }
        }

        return isOverdue;
    }

}
