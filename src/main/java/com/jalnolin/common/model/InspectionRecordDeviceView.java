package com.jalnolin.common.model;

import java.util.List;

/**
 * A device of an inspection record with its measurements; a device metered at a power point also carries that point,
 * and, once setPowerAndDemand has run, the month's demand and mean power factor read from its measurements.
 */
public class InspectionRecordDeviceView extends InspectionDevice {
    public PowerPoint powerpoint;
    public List<InspectionRecordMeasureView> measurements;
    private String monthDemand = "";
    private String meanPowerFactor = "";

    /**
     * The demand is the value of the demand measurement; the power factor is P / sqrt(P² + Q²) of the positive active
     * and reactive totals, to three decimals.
     */
    public void setPowerAndDemand() {
        if (measurements == null) {
            return;
        }
        Double active = null;
        Double reactive = null;
        for (InspectionRecordMeasureView measure : measurements) {
            if (measure.measType == null || measure.getValue() == null) {
                continue;
            }
            if (measure.measType == InspectionRecordMeasureView.MeasureType.DEMAND.getValue()) {
                monthDemand = measure.getDisplayStringValue();
            } else if (measure.measType == InspectionRecordMeasureView.MeasureType.POSITIVE_ACTIVE_TOTAL.getValue()) {
                active = measure.getDisplayValue();
            } else if (measure.measType == InspectionRecordMeasureView.MeasureType.POSITIVE_REACTIVE_TOTAL.getValue()) {
                reactive = measure.getDisplayValue();
            }
        }
        if (active != null && reactive != null && (active != 0 || reactive != 0)) {
            meanPowerFactor = String.format(java.util.Locale.US, "%.3f", active / Math.sqrt(active * active + reactive * reactive));
        }
    }

    public String getMonthDemand() {
        return monthDemand;
    }

    public String getMeanPowerFactor() {
        return meanPowerFactor;
    }
}
