package com.jalnolin.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A station's electrical test as the server has it: its open work order (null when none) and the handling history.
 */
public class ElecTestInfo {
    public WorkOrder work_order;
    public List<ElecTestRecord> records = new ArrayList<>();
}
