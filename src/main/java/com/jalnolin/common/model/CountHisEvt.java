package com.jalnolin.common.model;

/**
 * The events of one month: how many were handled, freed and confirmed.
 */
public class CountHisEvt {
    public int month;
    public int processed;
    public int freed;
    public int confirmed;
}
