package com.jalnolin.application.workorder.workorderbuilder;

/**
 * How a builder page behaves in one of its modes (edit, new with data passed in, new without).
 */
public interface WorkOrderBuildStatus {

    void initView();

    void loadData();
}
