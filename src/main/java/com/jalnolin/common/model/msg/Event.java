/*
 * Stores one pushed event as a row keyed by id, with date, time and milliseconds packed into ints.
 * The state checks read flag bits from procstatus; a confirmed or freed bit counts only when its
 * matching need bit is also set. getTimeMills rebuilds a local timestamp, and when and
 * getPastTimeFromNow build on it. The update flag is not a column.
 */
package com.jalnolin.common.model.msg;

import android.content.Context;

import com.jalnolin.common.model.Task;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Calendar;
import java.util.Locale;

/**
 * 推送的事件, 保存在用户数据库的 events 表.
 * procstatus 的高 8 位是事件级别, 低位是处理状态: 需确认、已确认、需解除、已解除.
 */
@DatabaseTable(tableName = "events")
public class Event implements Task {

    /**
     * These are bit flags in the low bits of procstatus. Each is tested on its own, so several can
     * be set together.
     */
    public static final int PROC_NEED_CONFIRM = 0x1;
    public static final int PROC_CONFIRMED = 0x2;
    public static final int PROC_NEED_FREE = 0x4;
    public static final int PROC_FREED = 0x8;

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public long no;

    @DatabaseField
    public int event_class;

    @DatabaseField
    public int event_type;

    @DatabaseField
    public Integer event_level;

    @DatabaseField
    public Integer procstatus;

    @DatabaseField
    public String event_text;

    /**
     * 发生日期, 如 20240105
     */
    @DatabaseField
    public int ymd;

    /**
     * 发生时刻, 如 93005 (9:30:05)
     */
    @DatabaseField
    public int hms;

    @DatabaseField
    public int ms;

    @DatabaseField
    public int workspace;

    @DatabaseField
    public int substation;

    @DatabaseField
    public int objtype;

    @DatabaseField
    public int objid;

    @DatabaseField
    public int read;

    @DatabaseField
    public Integer is_notify;

    /**
     * 1 表示这是对已有事件的状态同步, 不是新事件
     */
    private int update;

    public Event() {
    }

    /**
     * 复制另一个事件的全部字段
     */
    public Event(Event other) {
        id = other.id;
        no = other.no;
        event_class = other.event_class;
        event_type = other.event_type;
        event_level = other.event_level;
        procstatus = other.procstatus;
        event_text = other.event_text;
        ymd = other.ymd;
        hms = other.hms;
        ms = other.ms;
        workspace = other.workspace;
        substation = other.substation;
        objtype = other.objtype;
        objid = other.objid;
        read = other.read;
        is_notify = other.is_notify;
        // update has no column, so an event read back from the database has it at 0; only copies
        // made here keep it.
        update = other.update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    /**
     * Only the value 1 counts; any other number reads as a new event.
     */
    public boolean isUpdate() {
        return update == 1;
    }

    public boolean isNotNotify() {
        // A null is_notify counts as 0. The null test comes first, so unboxing cannot fail.
        return is_notify == null || is_notify == 0;
    }

    /**
     * 没有级别时由 procstatus 的高 8 位得出
     */
    public void setupEventLevel() {
        if ((event_level == null || event_level == 0) && procstatus != null) {
            // The unsigned shift keeps the top 8 bits: procstatus 0x03000005 gives level 3.
            event_level = procstatus >>> 24;
        }
    }

    private boolean proc(int flag) {
        return procstatus != null && (procstatus & flag) != 0;
    }

    public boolean isNeedConfirm() {
        return proc(PROC_NEED_CONFIRM);
    }

    public boolean isConfirmed() {
        // Example: 0x3 is confirmed and 0x1 is unconfirmed, but 0x2 alone is neither, because no
        // confirmation is needed.
        return isNeedConfirm() && proc(PROC_CONFIRMED);
    }

    public boolean unConfirmed() {
        return isNeedConfirm() && !proc(PROC_CONFIRMED);
    }

    public boolean isProcConfirm() {
        return isConfirmed();
    }

    public boolean isNeedFree() {
        return proc(PROC_NEED_FREE);
    }

    public boolean isFreed() {
        // The same pattern: 0xC is freed, 0x4 is unfreed, and 0x8 alone is neither.
        return isNeedFree() && proc(PROC_FREED);
    }

    public boolean unFreed() {
        return isNeedFree() && !proc(PROC_FREED);
    }

    public boolean isProcFree() {
        return isFreed();
    }

    /**
     * 发生时间的毫秒数 (本地时区)
     */
    public long getTimeMills() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's fields, including milliseconds, so only the stored
        // values shape the result.
        calendar.clear();
        // Calendar months start at 0, hence the -1: ymd 20240105 with hms 93005 becomes 5 January
        // 2024 09:30:05 in the device's time zone.
        calendar.set(ymd / 10000, ymd / 100 % 100 - 1, ymd % 100, hms / 10000, hms / 100 % 100, hms % 100);
        return calendar.getTimeInMillis() + ms;
    }

    public long when() {
        return getTimeMills();
    }

    /**
     * 发生至今的秒数
     */
    public long getPastTimeFromNow() {
        // Integer division drops the partial second; an event time in the future gives a negative
        // number.
        return (System.currentTimeMillis() - getTimeMills()) / 1000;
    }

    public String time(Context context) {
        // Locale.US keeps the digits ASCII; the same example prints 2024-01-05 09:30:05, without
        // ms.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                ymd / 10000, ymd / 100 % 100, ymd % 100, hms / 10000, hms / 100 % 100, hms % 100);
    }

    @Override
    public String toString() {
        return "Event{id=" + id + ", no=" + no + ", event_type=" + event_type + ", event_level=" + event_level
                + ", procstatus=" + procstatus + ", event_text=" + event_text + "}";
    }
}
