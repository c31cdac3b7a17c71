// Stand-in for the Baidu Map search SDK (not served here): one route of a route search answer.
package com.baidu.mapapi.search.core;

public abstract class RouteLine {
    /** Metres. */
    public abstract int getDistance();

    /** Seconds. */
    public abstract int getDuration();
}
