// Stand-in for the Baidu Map SDK (not served here): a plain container that draws no map; it holds its BaiduMap and shows the map's info window as its child.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private BaiduMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        if (map == null) {
            map = new BaiduMap(this);
        }
        return map;
    }

    public static void setCustomMapStylePath(String path) { }

    public static void setMapCustomEnable(boolean enable) { }

    public void showScaleControl(boolean show) { }

    public void showZoomControls(boolean show) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }
}
