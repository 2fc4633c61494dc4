// Stand-in for the Baidu map SDK (a map renderer, not served): the result of a geocoding.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
