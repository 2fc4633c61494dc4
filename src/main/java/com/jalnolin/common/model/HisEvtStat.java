package com.jalnolin.common.model;

import java.util.List;

/**
 * The reply of hisevt_stat: event counts per station, as the requested statistic asks for them.
 */
public class HisEvtStat {
    public List<CountNumber> unfree;
    public List<CountNumber> unconfirm;
    public List<CountNumber> total;
}
