/*
 * Immutable pair of int bounds, minType and maxType, both fixed at construction.
 */
package com.jalnolin.common.model;

/**
 * 角标类型区间 [minType, maxType]
 */
public class BadgeNumberTypeInterval {

    public final int minType;
    public final int maxType;

    public BadgeNumberTypeInterval(int minType, int maxType) {
        this.minType = minType;
        this.maxType = maxType;
    }
}
