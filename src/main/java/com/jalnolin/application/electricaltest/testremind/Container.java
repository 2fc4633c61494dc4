package com.jalnolin.application.electricaltest.testremind;

import com.jalnolin.common.model.ElectricalTestRemindGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminder screen's state: the company's stations in their reminder groups.
 */
public class Container {
    public List<ElectricalTestRemindGroup> groups = new ArrayList<>();
}
