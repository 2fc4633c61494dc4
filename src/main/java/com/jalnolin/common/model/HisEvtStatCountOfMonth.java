package com.jalnolin.common.model;

public class HisEvtStatCountOfMonth extends HisEvtStatCount {
}
