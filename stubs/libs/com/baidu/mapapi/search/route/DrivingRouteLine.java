// Stand-in for the Baidu map SDK (a map renderer, not served): one driving route found.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
}
