package com.jalnolin.application.workorder.workorderbuilder.electest;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderContainer;
import com.jalnolin.common.model.StationElectricalTest;

import java.util.ArrayList;
import java.util.List;

/**
 * An electrical test work order: the station tests it carries out.
 */
public class ElecTestBuilderContainer extends WorkOrderBuilderContainer {
    public StationElectricalTest mStationElectricalTest;
    public List<StationElectricalTest> electricalTest = new ArrayList<>();
}
