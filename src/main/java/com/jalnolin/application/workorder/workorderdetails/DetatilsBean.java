/*
 * Holds the state of a work-order details screen in one mutable object, with no behaviour of its
 * own. It carries the order itself, several task lists, image keys, handler contact lists,
 * data-dictionary lookups, station records and the permission flags that decide which actions are
 * offered.
 */
package com.jalnolin.application.workorder.workorderdetails;

import android.util.SparseArray;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.model.InspectionStationRecordEx;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.UserPhoneDialog;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderInfo;
import com.jalnolin.common.model.WorkOrderProc;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class DetatilsBean {
    /**
     * Declared as WorkOrder but starts as an empty WorkOrderInfo, so it is non-null before any
     * data is loaded.
     */
    public WorkOrder details = new WorkOrderInfo();
    ArrayList<Task> listNotFinish = new ArrayList<>();
    ArrayList<Task> listNotFinishObj = new ArrayList<>();
    ArrayList<Task> listFinish = new ArrayList<>();
    ArrayList<Task> listFinishObj = new ArrayList<>();
    ArrayList<Task> listTasks = new ArrayList<>();
    List<String> imageKeys = new ArrayList<>();
    List<UserPhoneDialog> procUserInfo = new ArrayList<>();
    List<UserPhoneDialog> realProcUserInfo = new ArrayList<>();
    StationElectricalTest stationElectTest = new StationElectricalTest();
    /**
     * The SparseArray fields below and disposeIdeaList start as null, unlike the lists. Check them
     * before use.
     */
    SparseArray<DataDictItem> part;
    SparseArray<DataDictItem> desc;
    SparseArray<WorkOrderProc> disposeIdeaSparry;
    SparseArray<WorkOrderProc> workdisposeIdeaSparry;
    List<TempBean> disposeInfo = new ArrayList<>();
    List<TempBean> strinfo = new ArrayList<>();
    LinkedList<DefectCommBean> disposeIdeaList;
    boolean canEditWorkOrder = false;
    /**
     * canRedeploy and canRefuse are boxed Booleans that start false. If either is later set to
     * null, reading it as a plain boolean throws.
     */
    Boolean canRedeploy = false;
    Boolean canRefuse = false;
    ArrayList<InspectionStationRecordEx> stationRecordList = new ArrayList<>();
    public SysUser sysUser;
    /**
     * Stays 0 until a caller assigns a plan id.
     */
    public int inspectionPlanId = 0;
}
