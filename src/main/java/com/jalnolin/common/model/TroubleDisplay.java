/*
 * Prepares a trouble for display. It copies the Trouble fields into itself and adds text fields
 * that start null for the screen to fill. One constructor takes a plain Trouble. The other takes a
 * TroubleDetails and also takes over its records list.
 */
package com.jalnolin.common.model;

public class TroubleDisplay extends TroubleDetails {

    public String contentText;
    public String findDateDisplay;
    public String infoDisplay;
    public String sourceDisplay;
    public String typeDisplay;

    public TroubleDisplay() {
    }

    /**
     * Records stay null because a plain Trouble has none.
     */
    public TroubleDisplay(Trouble trouble) {
        copy(trouble);
    }

    public TroubleDisplay(TroubleDetails details) {
        copy(details);
        // The same list object is shared, so any change to it shows in the source details as well.
        records = details.records;
    }

    /**
     * A field-by-field copy of the parent's state. Reference fields such as photos are shared, and
     * a field not listed here stays at its default.
     */
    private void copy(Trouble trouble) {
        id = trouble.id;
        obj_id = trouble.obj_id;
        obj_type = trouble.obj_type;
        obj_name = trouble.obj_name;
        station = trouble.station;
        station_name = trouble.station_name;
        reg_date = trouble.reg_date;
        status = trouble.status;
        info = trouble.info;
        more_info = trouble.more_info;
        reg_user = trouble.reg_user;
        reg_username = trouble.reg_username;
        find_date = trouble.find_date;
        find_user = trouble.find_user;
        find_username = trouble.find_username;
        proc_date = trouble.proc_date;
        company = trouble.company;
        photos = trouble.photos;
        work_order = trouble.work_order;
        type = trouble.type;
        source = trouble.source;
        customer_logitude = trouble.customer_logitude;
        customer_latitude = trouble.customer_latitude;
        customer_address = trouble.customer_address;
        customer_phone = trouble.customer_phone;
        customer_username = trouble.customer_username;
    }
}
