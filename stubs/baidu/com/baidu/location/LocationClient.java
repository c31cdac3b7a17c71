// Stand-in for the Baidu Location SDK (not served here): reports the position this machine is given, one fix per start().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The position comes from the system properties baidu.location.lat, baidu.location.lng and
 * (optionally) baidu.location.city; without them the fix fails (type 62, coordinates Double.MIN_VALUE).
 * The fix is posted to the main looper after start() and dropped if stop() comes first.
 */
public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation currentLocation() {
        String lat = System.getProperty("baidu.location.lat");
        String lng = System.getProperty("baidu.location.lng");
        String city = System.getProperty("baidu.location.city");
        if (lat == null || lng == null) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, city, option.coorType, 62);
        }
        return new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng), city, option.coorType, 61);
    }
}
