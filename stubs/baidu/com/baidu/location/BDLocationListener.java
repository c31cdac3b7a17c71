// Stand-in for the Baidu Location SDK (not served here): told of each location fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
