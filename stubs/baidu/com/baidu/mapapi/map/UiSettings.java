// Stand-in for the Baidu Map SDK (not served here): gesture settings; no gestures here.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) { }
}
