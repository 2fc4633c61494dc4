package com.jalnolin.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the inspection statistic: the statistics of the period and the stations still to inspect.
 */
public class InspectionStatisticEx {
    public List<InspectionStatisticVo> statistics = new ArrayList<>();
    public ArrayList<InspectionStationExVo> stations;
}
