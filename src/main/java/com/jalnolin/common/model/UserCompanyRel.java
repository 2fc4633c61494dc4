/*
 * ORMLite maps each field to a column of the local rel_user_company table. isadmin and isowner are
 * stored as ints. The permission list is written as one serialized value, so it is read and
 * replaced as a whole.
 */
package com.jalnolin.common.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

/**
 * 用户与公司的关系: 所在公司、是否管理员/所有者、在该公司的角色权限
 */
@DatabaseTable(tableName = "rel_user_company")
public class UserCompanyRel {

    @DatabaseField
    public long user;

    @DatabaseField
    public long company;

    @DatabaseField
    public String companyname;

    @DatabaseField
    public int isadmin;

    @DatabaseField
    public int isowner;

    @DatabaseField
    public int station_count;

    /**
     * 角色权限代码
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public ArrayList<Integer> permissions;
}
