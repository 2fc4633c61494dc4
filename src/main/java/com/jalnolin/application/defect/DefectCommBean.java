/*
 * Only the three-argument constructor sets plan; the int and long id constructors leave plan and
 * subtype at 0 until a caller assigns them.
 */
package com.jalnolin.application.defect;

import com.jalnolin.common.model.DialogItem;

/**
 * 选择对话框中的一项：设备（带子类型）、班组、路线或工单处理意见（带计划）
 */
public class DefectCommBean extends DialogItem {
    public int subtype;
    public long plan;

    public DefectCommBean(long id, String name) {
        super(id, name);
    }

    public DefectCommBean(int id, String name) {
        super(id, name);
    }

    public DefectCommBean(long id, String name, long plan) {
        super(id, name);
        this.plan = plan;
    }
}
