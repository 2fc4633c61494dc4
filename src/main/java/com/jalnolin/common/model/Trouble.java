/*
 * Serializable trouble record that also implements Task, with nested holders for its source,
 * status, type and update-time codes. The status codes run from 0 to 3, while Status.ALL is -1,
 * outside that range. Equality and hashing depend on id alone.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class Trouble implements Task,Serializable {

    public long id;
    public long obj_id;
    public int obj_type;
    public String obj_name;
    public long station;
    public String station_name;
    public long reg_date;
    public int status;
    public int info;
    public String more_info;
    public long reg_user;
    public String reg_username;
    public long find_date;
    public long find_user;
    public String find_username;
    public long proc_date;
    public long company;
    public String photos;
    public long work_order; // 工单Id
    public int type;
    public int source;
    public Double customer_logitude;
    public Double customer_latitude;
    public String customer_address;
    public String customer_phone;
    public String customer_username;

    public static class TroubleSource {
        public static final int INSPECTION = 0; // 巡检发现
    }

    public static class Status {
        public static final int NOT_PROSPECT = 0;// 待勘探
        public static final int PROSPECT = 1;// 已勘探
        public static final int NOT_RELIEVE = 2;// 待解除
        public static final int RELIEVE = 3;// 已解除
        public static final int ALL = -1; // 全部
    }

    public static class Type {
        public static final int CUSTOMER_TROUBLE = 0; // 客户报修
        public static final int POWER_TROUBLE = 1; // 供电故障
    }

    /**
     * 更新时间
     */
    public static class UpdateCode extends WorkOrder.UpdateCode {
        public static final int FIND_TROUBLE = 0; // 勘察时间
        public static final int REG_TROUBLE = 1; // 创建缺陷
    }

    /**
     * Two objects of exactly the Trouble class are equal when their ids match, whatever their
     * other fields. Otherwise Object.equals applies, which gives false for null and for any object
     * other than this one.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o.getClass() == this.getClass()) {
            return this.id == ((Trouble) o).id;
        }
        return super.equals(o);
    }

    /**
     * Folds the 64-bit id into an int by XORing its high half into its low half. id 5 hashes to 5,
     * and equal ids give equal hashes, as equals requires.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
