/*
 * Each field maps to a column, with id as the primary key. toString prints id, no, type and title
 * but leaves out content and time.
 */
package com.jalnolin.common.model.msg;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 推送的通知, 保存在用户数据库的 notifies 表
 */
@DatabaseTable(tableName = "notifies")
public class Notify {

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public long no;

    @DatabaseField
    public int type;

    @DatabaseField
    public String title;

    @DatabaseField
    public String content;

    @DatabaseField
    public long time;

    @Override
    public String toString() {
        return "Notify{id=" + id + ", no=" + no + ", type=" + type + ", title=" + title + "}";
    }
}
