package com.jalnolin.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "local_inspection_record")
public class LocalInspectionRecord {

    @DatabaseField
    public long add_date;
    @DatabaseField
    public String data;
    /** The row's key: the time the record was first stored, as records made offline have no id yet. */
    @DatabaseField(id = true)
    public long date_id;
    @DatabaseField
    public long id;
    @DatabaseField
    public long upload_date;
    @DatabaseField
    public String multid;
    @DatabaseField
    public String station_name;

    public String getMultid() {
        return multid;
    }
    @DatabaseField
    public boolean uploadImage;

    public void setUploadImage(boolean uploadImage) {
        this.uploadImage = uploadImage;
    }
}
