/*
 * Persists badge counters through ORMLite, one row per badge type in table badgenumber, holding a
 * count and how a parent entry should show it. Each type code packs a category in its high part
 * and an item in its low part. The public MIN and MAX constants give the lowest and highest code
 * in each category's range. Setters return the instance, so a row can be built in one chained
 * expression.
 */
package com.jalnolin.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "badgenumber")
public class BadgeNumber {
    /**
     * 新消息提醒
     */
    private static final int CATEGORY_NEWS = 3;
    /**
     * 用电监控
     */
    private static final int CATEGORY_MONITOR = 1;
    /**
     * 运维管理
     */
    private static final int CATEGORY_OPERATION = 2;
    /**
     * 系统管理
     */
    private static final int CATEGORY_SETTING = 4;
    /**
     * These bounds are written in decimal. 262145 equals 0x40001, so the setting range holds only
     * TYPE_SETTING_UPDATE, and 131073 to 131076 spans 0x20001 to 0x20004.
     */
    public static final int CATEGORY_SETTING_MIN = 262145;
    public static final int CATEGORY_SETTING_MAX = 262145;

    public static final int CATEGORY_NEWS_MIN = 196609;
    public static final int CATEGORY_NEWS_MAX = 196610;
    public static final int CATEGORY_MONITOR_MIN = 65537;
    public static final int CATEGORY_MONITOR_MAX = 65537;
    public static final int CATEGORY_OPERATION_MIN = 131073;
    public static final int CATEGORY_OPERATION_MAX = 131076;

    /**
     * 注释规则：类型的高位为分类
     * 低位为分类下的类别
     */
    /**
     * 工单
     */
    public static final int TYPE_OPERATION_WORK_ORDER = 0x20001;
    /**
     * 告警
     */
    public static final int TYPE_NEWS_WARNING = 0x30001;
    /**
     * 缺陷管理
     */
    public static final int TYPE_OPERATION_DEFECT_MANAGER = 0x20002;
    /**
     * 巡检管理
     */
    public static final int TYPE_OPERATION_INSPECTION_MANAGER = 0x20003;
    /**
     * 运维-云信
     */
    public static final int TYPE_OPERATION_YUNXIN_MANAGER = 0x20004;
    /**
     * 我的--新消息提醒
     */
    public static final int TYPE_NEWS_MINE = 0x30002;
    /**
     * 公告
     */
    public static final int TYPE_NEWS_IMPORTANT = 0x30003;
    /**
     * 用电监控
     */
    public static final int TYPE_MONITOR_STATIONS = 0x10001;
    public static final int TYPE_SETTING_UPDATE = 0x40001;
    /**
     * 徽标显示位置和数字 规则
     * 被父级显示 1 按父级类型数字显示，　０圆点显示
     */
    public static final int DISPLAY_MODE_ON_PARENT_DOT = 0;
    public static final int DISPLAY_MODE_ON_PARENT_NUMBER = 1;


    /**
     * Column names shared by the field annotations below, so queries written against these
     * constants match the table.
     */
    public static class Field {
        public final static String TYPE = "type";
        public final static String COUNT = "count";
        public final static String DISPLAY_MODE = "display_mode";
    }

    /**
     * type is the primary key, so a badge type maps to at most one row.
     */
    @DatabaseField(columnName = Field.TYPE, id = true)
    private int type;

    public int getType() {
        return type;
    }

    public BadgeNumber setType(int type) {
        this.type = type;
        return this;
    }

    @DatabaseField(columnName = Field.COUNT)
    private int count;

    public int getCount() {
        return count;
    }

    public BadgeNumber setCount(int count) {
        this.count = count;
        return this;
    }

    @DatabaseField(columnName = Field.DISPLAY_MODE)
    private int display_mode;

    public int getDisplayMode() {
        return display_mode;
    }

    public BadgeNumber setDisplayMode(int displayMode) {
        this.display_mode = displayMode;
        return this;
    }

}
