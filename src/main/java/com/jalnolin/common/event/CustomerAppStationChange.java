/*
 * Holds one Station in a public mutable field, null until assigned.
 */
package com.jalnolin.common.event;

import com.jalnolin.common.model.Station;

public class CustomerAppStationChange {

    public Station station;
}
