/*
 * A role dictionary row read from the remote sys_role table, pairing the id code with the name
 * that is displayed for it.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.annotations.CodeValue;
import com.jalnolin.common.annotations.DisplayValue;
import com.jalnolin.common.annotations.RemoteTable;

/**
 * 角色字典: 角色 id 对应的名称
 */
@RemoteTable("sys_role")
public class SysRoleDef {

    @CodeValue
    public int id;

    @DisplayValue
    public String name;
}
