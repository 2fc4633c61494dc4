package com.jalnolin.common.model;

import java.util.List;

/**
 * A power point (metering point) of a station: its breaker and circuit, meter code, capacity and meter rate.
 */
public class PowerPoint {
    public List<Breaker> breaker;
    public String circuit_name;
    public String code;
    private String meter_code;
    private String capacity;
    private String meter_rate;

    public String getMeterCode() {
        return meter_code == null ? "" : meter_code;
    }

    public String getCapacity() {
        return capacity == null ? "" : capacity;
    }

    public String getMeterRate() {
        return meter_rate == null ? "" : meter_rate;
    }
}
