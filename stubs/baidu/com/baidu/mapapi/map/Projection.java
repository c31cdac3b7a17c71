// Stand-in for the Baidu Map SDK (not served here): turns a screen point into a position for the map's current centre and zoom (256-px tiles).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
        LatLng centre = status.target;
        return new LatLng(
                centre.latitude - (point.y - height / 2.0) * degreesPerPixel * Math.cos(Math.toRadians(centre.latitude)),
                centre.longitude + (point.x - width / 2.0) * degreesPerPixel);
    }
}
