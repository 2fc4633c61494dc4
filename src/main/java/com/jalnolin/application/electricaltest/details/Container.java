package com.jalnolin.application.electricaltest.details;

import com.jalnolin.common.model.ElecTestInfo;
import com.jalnolin.common.model.ElecTestRecord;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.model.SysUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The details screen's state: the station's test, its server info and history, the info rows shown, the
 * signed-in user and what that user may do.
 */
public class Container {
    public StationElectricalTest mStationElectricalTest;
    public ElecTestInfo elecTestInfo = new ElecTestInfo();
    public final List<ElecTestRecord> hisList = new ArrayList<>();
    public final List<InfoItem> strinfo = new ArrayList<>();
    public SysUser sysUser;
    public boolean notCanDispose;
    public boolean canEditTestPeriod;
    public boolean canCreateWorkOrder;
    public boolean canEditWorkOrder;
    public boolean hasChange;

    /** One info row: its name, its text, and a phone number for a contact row. */
    public static class InfoItem {
        public String name;
        public String content;
        public String remark;

        InfoItem(String name, String content, String remark) {
            this.name = name;
            this.content = content;
            this.remark = remark;
        }
    }
}
