/*
 * Immutable wrapper for one total count, fixed at construction and read through getTotalCount().
 */
package com.jalnolin.common.model;

/**
 * 父级上显示的角标合计
 */
public class BadgeNumberCountResult {

    private final int mTotalCount;

    public BadgeNumberCountResult(int totalCount) {
        mTotalCount = totalCount;
    }

    public int getTotalCount() {
        return mTotalCount;
    }
}
