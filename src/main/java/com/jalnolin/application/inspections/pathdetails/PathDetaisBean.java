package com.jalnolin.application.inspections.pathdetails;

import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.model.InspectionRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * The route shown, its rows (refilled in place, since the screen's list holds them), and whether the user may edit the
 * route and make a plan of it.
 */
public class PathDetaisBean {
    public InspectionRoute route;
    public final List<TempBean> routeInfoList = new ArrayList<>();
    public boolean editInspection;
    public boolean addInspection;
}
