package com.jalnolin.common.model;

import java.util.List;

public class HisEvtStatCount {
    public List<CountNumber> evttype;
}
