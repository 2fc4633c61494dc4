package com.jalnolin.common.model;

import java.util.List;

public class HisEvtStatCountOfMonth extends HisEvtStatCount {
    public List<CountNumber> evttype;
}
