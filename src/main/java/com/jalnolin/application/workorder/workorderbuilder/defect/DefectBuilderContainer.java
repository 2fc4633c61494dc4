package com.jalnolin.application.workorder.workorderbuilder.defect;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderContainer;
import com.jalnolin.common.model.DefectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A defect work order: the defects it handles, the first of them standing for the order.
 */
public class DefectBuilderContainer extends WorkOrderBuilderContainer {
    public DefectBean defectbean;
    public List<DefectBean> beanList = new ArrayList<>();
}
