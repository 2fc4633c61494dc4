package com.jalnolin.common.model;

import java.util.List;

public class HisEvtStat {
    public List<CountNumber> unfree;
    public List<CountNumber> unconfirm;
    public List<CountNumber> total;
}
