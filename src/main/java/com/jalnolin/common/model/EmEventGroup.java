/*
 * Describes an event group and type with interval, mask, flag, colour, background and sound
 * settings, mapped both to ORMLite table em_event_group and to Gson JSON. Column names come from
 * FIELD. JSON keys come from the same constants, except for the two description fields, which take
 * their keys from JSON. The RemoteTable annotation carries the name sys_event_group.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.annotations.RemoteTable;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@RemoteTable(value = "sys_event_group")
@DatabaseTable(tableName = "em_event_group")
public class EmEventGroup implements Serializable{
    /**
     * Column and JSON key names, kept as constants so annotations and queries share one spelling.
     */
    public class FIELD{
        public static final String EVENT_GROUP = "event_group";
        public static final String EVENT_GROUP_DESC = "event_group_desc";
        public static final String EVENT_TYPE = "event_type";
        public static final String EVENT_TYPE_DESC = "event_type_desc";
        public static final String RIGHT_INTERVAL = "right_interval";
        public static final String LEFT_INTERVAL = "left_interval";
        public static final String MASK = "mask";
        public static final String FLAG = "flag";
        public static final String COLOR = "color";
        public static final String BACKGROUD = "background";
        public static final String SOUND = "sound";
    }

    /**
     * Hides the two description names of FIELD with different values. Other names are inherited,
     * so JSON.EVENT_TYPE still equals "event_type".
     */
    public class JSON extends FIELD{
        public static final String EVENT_TYPE_DESC = "event_type_hidden";
        public static final String EVENT_GROUP_DESC = "event_group_hidden";
    }

    /**
     * Returns "?" only for a missing group; a group whose description is null still yields null.
     */
    public static String getEventTypeDesc(EmEventGroup emEventGroup) {
        if (emEventGroup == null) return "?";
        return emEventGroup.event_type_desc;
    }

    /**
     * Pairs each kind with an int code, 101 or 102, read through getValue().
     */
    public enum EventGroupType{
        EVENT_WARNING(101),EVENT_NORMAL(102);

        EventGroupType(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    @SerializedName(FIELD.EVENT_GROUP)
    @DatabaseField(columnName = FIELD.EVENT_GROUP)
    public int event_group;

    @SerializedName(JSON.EVENT_GROUP_DESC)
    @DatabaseField(columnName = FIELD.EVENT_GROUP_DESC)
    public String event_group_desc;

    @SerializedName(FIELD.EVENT_TYPE)
    @DatabaseField(columnName = FIELD.EVENT_TYPE)
    public int event_type;

    /**
     * Stored in column event_type_desc but read from JSON key event_type_hidden, because this
     * annotation uses JSON rather than FIELD.
     */
    @SerializedName(JSON.EVENT_TYPE_DESC)
    @DatabaseField(columnName = FIELD.EVENT_TYPE_DESC)
    public String event_type_desc;

    @SerializedName(FIELD.RIGHT_INTERVAL)
    @DatabaseField(columnName = FIELD.RIGHT_INTERVAL)
    public int right_interval;

    @SerializedName(FIELD.LEFT_INTERVAL)
    @DatabaseField(columnName = FIELD.LEFT_INTERVAL)
    public int left_interval;

    @SerializedName(FIELD.MASK)
    @DatabaseField(columnName = FIELD.MASK)
    public int mask;

    @SerializedName(FIELD.FLAG)
    @DatabaseField(columnName = FIELD.FLAG)
    public int flag;

    @SerializedName(FIELD.COLOR)
    @DatabaseField(columnName = FIELD.COLOR)
    public int color;

    @SerializedName(FIELD.BACKGROUD)
    @DatabaseField(columnName = FIELD.BACKGROUD)
    public int background;

    @SerializedName(FIELD.SOUND)
    @DatabaseField(columnName = FIELD.SOUND)
    public String sound;

}
