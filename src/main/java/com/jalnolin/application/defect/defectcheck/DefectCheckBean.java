/*
 * Holds the check screen's shared state. The presenter clears and refills these final lists in
 * place, so the fragment's adapters, which keep the same list objects, show the new rows after a
 * notify.
 */
package com.jalnolin.application.defect.defectcheck;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.model.DefectRecord;
import com.jalnolin.common.model.DialogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 缺陷审核页的数据：详情行、处理记录、可选的处理意见和班组，以及能否建工单。
 */
public class DefectCheckBean {
    public final List<TempBean> strinfo = new ArrayList<>();
    public final List<DefectRecord> records = new ArrayList<>();
    public final List<DefectCommBean> procOptions = new ArrayList<>();
    public final List<DialogItem> teams = new ArrayList<>();
    public boolean canCreateWorkOrder;
}
