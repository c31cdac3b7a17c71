// Stand-in for the Baidu Map search SDK (not served here): a route search answer; with nothing found it holds no routes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {
    /** null when nothing was found. */
    public List<RouteLine> getRouteLines() {
        return null;
    }
}
