package com.jalnolin.common.model;

import java.util.List;

/**
 * Event counts by station: not freed, not confirmed, and all of them.
 */
public class HisEvtStat {
    public List<CountNumber> unfree;
    public List<CountNumber> unconfirm;
    public List<CountNumber> total;
}
