package com.jalnolin.application.electricaltest.testrecord;

import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * The record screen's state: the station whose records show, its records, and whether the user may add one.
 */
public class Container {
    public Station station;
    public List<ElecTest> elecTests = new ArrayList<>();
    public boolean canAddRecord;
}
