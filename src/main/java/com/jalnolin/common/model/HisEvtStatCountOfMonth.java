package com.jalnolin.common.model;

import java.util.List;

/**
 * The reply of hisevt_stat_of_month: the month's event counts per event type.
 */
public class HisEvtStatCountOfMonth extends HisEvtStatCount {
    public List<CountNumber> evttype;
}
