// Stand-in for the Baidu map SDK (a map renderer, not served): the routes a search found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteResult extends SearchResult {
    private final List<Object> routeLines = new ArrayList<>();

    public BikingRouteResult(ERRORNO error) {
        super(error);
    }

    public List<Object> getRouteLines() {
        return routeLines;
    }
}
