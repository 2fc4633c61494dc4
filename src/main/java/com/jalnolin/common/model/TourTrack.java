package com.jalnolin.common.model;

public class TourTrack {

    public int type;
}
