// Stand-in for the Baidu Map SDK (not served here): a view shown over the map at a position.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;

    /** The view is shown inside the MapView; the position and offset place nothing here. */
    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
