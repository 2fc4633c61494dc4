/*
 * ORMLite entity for the local_update table, with a generated integer id and a contenet text
 * column.
 */
package com.jalnolin.common.data.location;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "local_update")
public class LocalUpdate {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String contenet;
}
