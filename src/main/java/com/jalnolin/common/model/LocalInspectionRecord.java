package com.jalnolin.common.model;

public class LocalInspectionRecord {

    public long add_date;
    public String data;
    public long date_id;
    public long id;
    public long upload_date;
    public String multid;
    public String station_name;

    public String getMultid() {
        return multid;
    }
    public boolean uploadImage;

    public void setUploadImage(boolean uploadImage) {
        this.uploadImage = uploadImage;
    }
}
