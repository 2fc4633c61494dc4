/*
 * State for the trouble details screen. The two lists, the image keys and the desc map are final
 * and start empty, so they are cleared and refilled rather than replaced. troubleDetails starts
 * null and both permission flags start false, so readers must allow for both before data arrives.
 */
package com.jalnolin.application.trouble.details;

import android.util.SparseArray;

import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.model.TroubleRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障详情的数据：故障、它的处理记录、照片、显示行，以及编辑和建工单的权限。
 */
public class Container {
    public long id;
    public long company;
    public boolean EDITTROUBLE;
    public boolean CREATE_WORKORDER;
    public TroubleDisplay troubleDetails;
    public final List<TroubleRecord> hisList = new ArrayList<>();
    public final ArrayList<String> imageKeys = new ArrayList<>();
    /** 故障描述字典，按 codeValue。 */
    public final SparseArray<DataDictItem> desc = new SparseArray<>();
    public final List<TempBean> strinfo = new ArrayList<>();
}
