package com.jalnolin.application.electricaltest.editelectest;

import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.model.Station;

/**
 * The edit screen's state: the record (new or opened), its station, and the user's rights on it.
 */
public class Container {
    public ElecTest elecTest = new ElecTest();
    public Station station;
    public boolean canUpd;
    public boolean canDel;
    public boolean hasChanged;
}
