/*
 * Wraps a sparse array of station counts keyed by company id and answers lookups by company.
 */
package com.jalnolin.common.event;

import android.util.LongSparseArray;

/**
 * 服务器推送的各公司站点数量
 */
public class StationCountsEvent {

    private final LongSparseArray<Integer> mStationCounts;

    public StationCountsEvent(LongSparseArray<Integer> stationCounts) {
        mStationCounts = stationCounts;
    }

    public int getStationCount(long companyId) {
        Integer count = mStationCounts.get(companyId);
        // A company missing from the array reads as 0 instead of null.
        return count == null ? 0 : count;
    }
}
