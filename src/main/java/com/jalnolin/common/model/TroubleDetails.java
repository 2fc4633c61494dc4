/*
 * A Trouble extended with a list of TroubleRecord entries and a getter for that list.
 */
package com.jalnolin.common.model;

import java.util.List;

public class TroubleDetails extends Trouble {

    public List<TroubleRecord> records;

    public List<TroubleRecord> getRecords() {
        return records;
    }
}
