/*
 * Describes one row of the real-time data list: either a group header or a data point with its
 * value, unit, stamp, scale factor and source RealData. text() formats the value for display.
 * compareTo sorts rows by group number, puts the header first, and then orders by title.
 */
package com.jalnolin.application.device.v2.realdata;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalnolin.common.data.realdata.RealData;

import java.util.Locale;

class DeviceRealDataItem implements Comparable<DeviceRealDataItem> {

    /**
     * 实时数据的id
     */
    public long id;

    enum ValueType {
        NUMBER, STRING
    }

    enum Type {TYPE_DATA_ITEM, TYPE_DATA_GROUP}

    int group;
    String title;
    Type type = Type.TYPE_DATA_ITEM;
    public String unit;
    public String value;
    // 时间戳
    public String stamp;
    public String valueDesc;

    short itemType;

    /**
     * 实时数据详情所需字段
     */
    public RealData realData;
    public int sfreq;


    public static String getFormatValue(double value) {
        // Locale.US keeps the decimal separator a dot; for example, 1.256 becomes "1.26".
        return String.format(Locale.US, "%.2f", value);
    }

    //真实值=平台值*display_Rate
    public double display_rate;
    public String groupName;
    public ValueType valueType = ValueType.NUMBER;

    /**
     * Group rows return an empty string. An empty value is replaced in the field by "N/A". When
     * display_rate is above 0, the value is multiplied by it and formatted to two decimals, and
     * the unit is appended if one is set. For example, "12.5" with rate 0.1 and unit "V" gives
     * "1.25V".
     */
    public String text() {
        if (Type.TYPE_DATA_GROUP == type)
            return "";

        if(TextUtils.isEmpty(value))
            value = "N/A";

        return TextUtils.isEmpty(unit) ? (display_rate > 0)? (scaledValue(value)) : value :
                (display_rate > 0) ? (scaledValue(value) + unit) : value + unit;
    }

    private String scaledValue(String raw) {
        try {
            return getFormatValue(Double.parseDouble(raw) * display_rate);
        } catch (NumberFormatException e) {
            // Non-numeric values such as "N/A" are returned unscaled.
            return raw;
        }
    }

    @Override
    public int compareTo(@NonNull DeviceRealDataItem another) {
        if (group < another.group) {
            return -1;
        } else if (group > another.group) {
            return 1;
        } else {
            // Within a group, the header sorts before its data rows. A null title is replaced by
            // "" in this item's own field before titles are compared.
            if (Type.TYPE_DATA_GROUP == type)
                return -1;
            if (Type.TYPE_DATA_GROUP == another.type)
                return 1;
            if (title == null)
                title = "";
            return title.compareTo(another.title == null ? "" : another.title);
        }
    }

}
