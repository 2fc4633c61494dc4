/*
 * Mutable page filter; each providesContainer() call makes a new one.
 */
package com.jalnolin.application.trouble.statistic;

/**
 * 故障统计页的条件：班组，-1 为全部。
 */
public class Container {
    public long team = -1;
}
