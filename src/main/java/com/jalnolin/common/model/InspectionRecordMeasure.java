/*
 * Holds one measured value of an inspection record and converts it between stored and displayed
 * form. For display, the stored value is multiplied by ratio and rounded to fraction digits
 * through getDecimalFormat. A displayed value set back is divided by ratio. A ratio of 0 counts as
 * 1.
 */
package com.jalnolin.common.model;

import android.support.annotation.ColorRes;

import com.jalnolin.application.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class InspectionRecordMeasure {

    private double ratio = 1;
    public Integer measId;
    public Integer measType;
    public String measName;
    public String measTypeName;
    public Integer ms;
    public Integer flag;
    public Integer ymd;
    public Integer hms;
    private Integer fraction;

    private Double value;
    private Double oldValue;
    private Integer abnormityval;//异常值
    public Integer unitId;
    private String unitName;//对应的单位名称
    public List<DigitStatus> digitStats;
    public Integer status;
    public Integer terminal;
    public Integer operHms;
    public Integer rdpType;



    /**
     * Sets a null unitName to "" as a side effect. Name X with unit V gives "X(V)", and an empty
     * unit gives the bare name.
     */
    public String getMeasureName() {

        if (unitName == null) {
            unitName = "";
        }

        return !unitName.isEmpty() ? String.format(Locale.US, "%s(%s)",
                measName, unitName) : measName;
    }

    public Integer getAbnormityval() {
        return abnormityval;
    }

    public void setAbnormityval(Integer abnormityval) {
        this.abnormityval = abnormityval;
    }

    public double getRatio() {
        return ratio == 0 ? 1 : ratio;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setDisplayValue(Double value) {
        // Divides by ratio and keeps six fraction digits, so 12.5 with ratio 10 stores 1.25.
        this.value = value == null ? null : Double.parseDouble(getDecimalFormat(value / getRatio(), 6));
    }

    /**
     * 返回显示的值
     *
     * @return value * ratio
     */
    public Double getDisplayValue() {
        // fraction must be set, because getDecimalFormat compares it unboxed.
        return value == null ? null : Double.parseDouble(getDecimalFormat(value * getRatio(), fraction));
    }

    public String getDisplayStringValue() {
        return value == null ? null : getDecimalFormat(value * getRatio(), fraction);
    }

    /**
     * Locale.US fixes the '.' separator so Double.parseDouble can read the text back. Fraction 0
     * rounds half-even to a whole number, so 2.5 gives "2". A positive fraction builds "###.0"
     * plus fraction-1 zeros and then re-parses, so trailing zeros drop: 2.5 with fraction 2 gives
     * "2.50", then "2.5". A negative fraction returns Double.toString.
     */
    public static String getDecimalFormat(Double value, Integer fraction) {
        String valueS;
        if (fraction == 0) {
            String format = "###";
            valueS = new DecimalFormat(format, new DecimalFormatSymbols(Locale.US)).format(value);
        } else if (fraction > 0) {
            StringBuilder sb = new StringBuilder("###.0");
            for (int index = 1; index < fraction; ++index) {
                sb.append(0);
            }
            valueS = String.valueOf(Double.parseDouble(new DecimalFormat(sb.toString(), new DecimalFormatSymbols(Locale.US)).format(value)));
        } else
            valueS = value.toString();
        return valueS;
    }


    public Double getOldValue() {
        return oldValue;
    }

    public Double getDisplayOldValue() {
        // Divides by ratio and rounds to one decimal; oldValue must be non-null.
        return Double.parseDouble(new DecimalFormat("###.0", new DecimalFormatSymbols(Locale.US)).format(oldValue / getRatio()));
    }

    public void setOldValue(Double oldValue) {
        this.oldValue = oldValue;
    }

    public Integer getFraction() {
        return fraction;
    }

    public void setFraction(Integer fraction) {
        this.fraction = fraction;
    }

    /**
     * 获取显示文字的颜色
     */
    @ColorRes
    public Integer getTextColor() {
        try {
            // The int abnormityval is widened to double and compared with value; only an exact
            // match gives the red colour.
            return value != null && abnormityval != null && abnormityval == value.doubleValue() ?
                    R.color.electrical_test_red_trans : R.color.text_color_black;
        } catch (Exception e) {
            return R.color.text_color_black;
        }


    }
}
