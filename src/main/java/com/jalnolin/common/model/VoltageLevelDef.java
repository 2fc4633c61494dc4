/*
 * A dictionary row from the remote sys_voltage_level_def table: code is the value that is looked
 * up and name is the text shown for it.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.annotations.CodeValue;
import com.jalnolin.common.annotations.DisplayValue;
import com.jalnolin.common.annotations.RemoteTable;

/**
 * 电压等级字典: 站点的 volt_code 对应的名称
 */
@RemoteTable("sys_voltage_level_def")
public class VoltageLevelDef {

    @CodeValue
    public int code;

    @DisplayValue
    public String name;
}
