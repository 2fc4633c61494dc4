/*
 * State for the add-trouble screen. Every field starts non-null, with an empty Trouble and empty
 * lists, so code reading it before any load needs no null checks. The two maps are final and are
 * filled in place, while the other fields are public and can be replaced.
 */
package com.jalnolin.application.trouble.add;

import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.TroubleDesc;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障登记的数据：正在登记的故障，以及故障类型、来源、设备类型和故障描述的选项。
 */
public class Container {
    public Trouble trouble = new Trouble();
    public List<DefectCommBean> troubleTypeList = new ArrayList<>();
    public List<DefectCommBean> sourceList = new ArrayList<>();
    public List<DialogItem> deviceTypeDialog = new ArrayList<>();
    /** 故障描述，按 id。 */
    public final LongSparseArray<TroubleDesc> infoDescMap = new LongSparseArray<>();
    /** 各设备类型的故障描述选项。 */
    public final SparseArray<List<DialogItem>> descMap = new SparseArray<>();
}
