/*
 * Models one row of the real-data list: either a group header or a data item with a raw value, an
 * optional unit and a scaling rate. text() builds the displayed value, and compareTo orders rows
 * by group, with the header first, then by title.
 */
package com.jalnolin.application.mcu.v2.realdata;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalnolin.common.data.realdata.RealData;

import java.util.Locale;

public class McuRealDataItem implements Comparable<McuRealDataItem> {
    enum Type {
        TYPE_DATA_ITEM,
        TYPE_DATA_GROUP,
    }

    Type type = Type.TYPE_DATA_ITEM;
    /**
     * New items default to 501, which the fragment treats as an on/off state row.
     */
    short itemType = 501;
    public double display_rate;
    public String value;
    String title;
    public String unit;
    int group;
    public String groupName;
    public int sfreq;
    public long devId;
    public RealData realData;
    public String stamp;

    /**
     * For example, value "12.5", display_rate 0.1 and unit "V" give "1.25V", while rate 0 gives
     * "12.5V". An empty value is replaced by "N/A" in the field itself and is never scaled.
     */
    public String text() {
        if (Type.TYPE_DATA_GROUP == type)
            return "";
        if (TextUtils.isEmpty(value))
            value = "N/A";
        if (!TextUtils.isEmpty(unit))
            if (display_rate>0 && !"N/A".equals(value)){
             return getFormatValue(Double.parseDouble(value) * display_rate) + unit;
            }else {
                return value+unit;
            }
        else {
            if (display_rate>0 && !"N/A".equals(value)){
                return getFormatValue(Double.parseDouble(value) * display_rate);
            }
            return value;
        }
    }
    public static String getFormatValue(double value){
        // Locale.US keeps '.' as the decimal separator and always shows two decimals.
        return String.format(Locale.US,"%.2f",value);
    }
    @Override
    public int compareTo(@NonNull McuRealDataItem another) {
        if (group < another.group) {
            return -1;
        } else if (group > another.group) {
            return 1;
        } else {
            if (Type.TYPE_DATA_GROUP == this.type) {
                return -1;
            } else if (Type.TYPE_DATA_GROUP == another.type) {
                return 1;
            } else {
                // A null title on this item is replaced by "" in place; a null title on the other
                // item is only treated as "" for this comparison.
                if (title == null) {
                    title = "";
                }
                return title.compareTo(another.title == null ? "" : another.title);
            }
        }
    }
}
