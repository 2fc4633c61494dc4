package com.jalnolin.common.model;

/**
 * The reply of hisevt_stat_of_month: the month's event counts per event type (HisEvtStatCount's evttype).
 */
public class HisEvtStatCountOfMonth extends HisEvtStatCount {
}
