/*
 * Maps a company to ORMLite table obj_company with id as primary key. Every field except
 * service_tel is a column, so ORMLite neither stores nor loads service_tel.
 */
package com.jalnolin.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName= "obj_company")
public class Company {

    @DatabaseField
    public String name;
    @DatabaseField(id = true)
    public long id;
    @DatabaseField
    public long pid;
    @DatabaseField
    public String addr;
    @DatabaseField
    public String logo;
    @DatabaseField
    public String contact;
    @DatabaseField
    public String tel;
    @DatabaseField
    public int deleted;
    @DatabaseField
    public String imgurl;
    public  String service_tel;


}
