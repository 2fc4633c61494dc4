/*
 * Adds grouping and display fields to a measure: group position and name, a GroupType code
 * defaulting to CHILD (1), a device copy, and month and meter strings.
 */
package com.jalnolin.common.model;

public class InspectionRecordMeasureView extends InspectionRecordMeasure {
    public static final int ACTIVE_FLAG = 0x3F;
    public int groupPosition = -1;
    public String groupName = "";
    public int groupType = GroupType.CHILD.getValue();
    public boolean change = false;

    public InspectionDevice device;
    public String monthValue;
    public String monthTitle;
    public String code;
    public String meterCode;
    public String meterRate;
    public String meanPowerFactor;
    public String capacity;

    /**
     * Stores a copy made by clone(), so later changes to d do not reach this view; d must be
     * non-null.
     */
    public void setDevice(InspectionDevice d) throws CloneNotSupportedException {
        this.device = d.clone();
    }

    /**
     * Never returns null, even when the field itself has been set to null.
     */
    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public enum GroupType {
        GROUP(0), CHILD(1), EDIT(2), LOOK(3);

        private int value;

        GroupType(int val) {
            this.value = val;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum MeasureType {
        DEMAND(81), POSITIVE_ACTIVE_TOTAL(207), POSITIVE_REACTIVE_TOTAL(208);

        private int value;

        MeasureType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }
}
