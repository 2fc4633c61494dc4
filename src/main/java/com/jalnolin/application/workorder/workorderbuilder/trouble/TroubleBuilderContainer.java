/*
 * Repair order container that adds trouble data to the shared work order fields: one troubleBean,
 * and a troubleList that starts out empty.
 */
package com.jalnolin.application.workorder.workorderbuilder.trouble;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderContainer;
import com.jalnolin.common.model.TroubleDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * A repair work order: the troubles it repairs.
 */
public class TroubleBuilderContainer extends WorkOrderBuilderContainer {
    public TroubleDisplay troubleBean;
    public List<TroubleDisplay> troubleList = new ArrayList<>();
}
