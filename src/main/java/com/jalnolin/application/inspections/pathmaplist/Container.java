package com.jalnolin.application.inspections.pathmaplist;

import com.jalnolin.common.model.InspectionRoute;

import java.util.ArrayList;

/**
 * The company's routes, the one shown (position, itemData), and whether the user may make a plan of a route.
 */
public class Container {
    public final ArrayList<InspectionRoute> routeList = new ArrayList<>();
    public int position;
    public InspectionRoute itemData;
    public boolean addInspection;

    public InspectionRoute getItemData(int position) {
        return routeList.get(position);
    }

    public void setPositionAndItemData(int position) {
        this.position = position;
        this.itemData = routeList.get(position);
    }
}
