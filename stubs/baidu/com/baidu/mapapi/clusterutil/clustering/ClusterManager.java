// Stand-in for Baidu clusterutil (demo code in no artifact): puts items on the map as markers and reports clicks on them.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;
import android.os.Handler;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Items are not grouped here: each gets its own marker, so no cluster is ever clicked and a map
 * move changes nothing. The handler belongs to the owner, which this stand-in never messages.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener {
    private final BaiduMap map;
    private final Map<Marker, T> items = new HashMap<>();
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, BaiduMap map, Handler handler) {
        this.map = map;
    }

    public void addItems(Collection<T> newItems) {
        for (T item : newItems) {
            items.put(map.addOverlay(new MarkerOptions().position(item.getPosition()).icon(item.getBitmapDescriptor())), item);
        }
    }

    /** Forgets the items; their markers go with the map's clear(). */
    public void clearItems() {
        items.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) { }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = items.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) { }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) { }

    @Override
    public void onMapStatusChange(MapStatus status) { }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) { }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
