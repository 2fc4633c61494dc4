package com.jalnolin.application.inspections.plandetails;

import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionPlanRecord;
import com.jalnolin.common.model.UserPhoneDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the plan screen shows: the plan, the rows of its route and of who carries it out (with their phones), its log,
 * and whether the user may edit it. The lists are refilled in place, since the screen's adapters hold them.
 */
public class InspectionPlanDetailsBean {
    public InspectionPlanDetails planDetails;
    public final List<TempBean> routeList = new ArrayList<>();
    public final List<TempBean> planExeList = new ArrayList<>();
    public final List<UserPhoneDialog> userPhoneDialogList = new ArrayList<>();
    public final List<InspectionPlanRecord> recordList = new ArrayList<>();
    public boolean editInspection;
}
