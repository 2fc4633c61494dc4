package com.jalnolin.common.data.realdata;

import java.util.List;

/**
 * Body of realdata querypoints: the points ids of type, with the fields to return as a comma list
 * (all when unset).
 */
public class QueryPointsRequest {
    public int type;
    public List<Long> ids;
    public String fields;
}
