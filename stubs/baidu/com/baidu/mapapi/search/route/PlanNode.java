// Stand-in for the Baidu Map search SDK (not served here): a route's start or end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    private PlanNode() {
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode();
    }
}
