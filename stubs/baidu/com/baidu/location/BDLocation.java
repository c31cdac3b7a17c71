// Stand-in for the Baidu Location SDK (not served here): one location fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String coorType;
    private final int locType;

    BDLocation(double latitude, double longitude, String city, String coorType, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.coorType = coorType;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCoorType() {
        return coorType;
    }

    /** 61 for a fix, 62 when no position could be had. */
    public int getLocType() {
        return locType;
    }

    /** Accuracy in metres; a given position is taken as exact. */
    public float getRadius() {
        return 0;
    }
}
