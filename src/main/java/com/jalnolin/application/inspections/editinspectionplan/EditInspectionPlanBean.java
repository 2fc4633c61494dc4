package com.jalnolin.application.inspections.editinspectionplan;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan being made or edited, with the company's routes and teams to choose from (as dialog rows), the rows of the
 * chosen route, the user, and whether the user may make a work order of the plan.
 */
public class EditInspectionPlanBean {
    public long company;
    public InspectionPlanDetails planDetails;
    public List<InspectionRoute> routesList = new ArrayList<>();
    public final List<DefectCommBean> routeDialog = new ArrayList<>();
    public List<Team> teamList = new ArrayList<>();
    public final List<DefectCommBean> teamDialog = new ArrayList<>();
    public final List<TempBean> routeList = new ArrayList<>();
    public SysUser sysUser;
    public boolean canCreateWorkOrder;
}
