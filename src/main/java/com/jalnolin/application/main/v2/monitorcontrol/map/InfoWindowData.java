package com.jalnolin.application.main.v2.monitorcontrol.map;

/**
 * What the station info window shows besides the station: the energy of last month and the days
 * of safe running.
 */
class InfoWindowData {
    String accLastMonth;
    int days;
}
