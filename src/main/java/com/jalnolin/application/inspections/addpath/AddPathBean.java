package com.jalnolin.application.inspections.addpath;

import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;

/**
 * The route being added or edited, and its stations in the order they are visited.
 */
public class AddPathBean {
    public InspectionRoute route = new InspectionRoute();
    public final ArrayList<Station> stationArrayList = new ArrayList<>();
}
