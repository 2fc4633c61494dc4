package com.jalnolin.application.workorder.workorderbuilder;

import android.util.SparseArray;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderProc;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * What every kind of work order being built holds: the order itself, its handling options (as a
 * list to pick from and by id) and the company's teams to pick from.
 */
public class WorkOrderBuilderContainer {
    public WorkOrder workOrder = new WorkOrder();
    public LinkedList<DefectCommBean> disposeIdeaList = new LinkedList<>();
    public SparseArray<WorkOrderProc> disposeIdeaSparry;
    public List<DefectCommBean> teamListBean = new ArrayList<>();
}
