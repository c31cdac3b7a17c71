/*
 * Helpers around the Baidu map SDK: copying a custom style file from assets into app storage and
 * pointing MapView at it, choosing a zoom level from how far points lie from a centre, and
 * wrapping a LocationClient. The static methods stand on their own. An instance configures its
 * client in the constructor and only locates after start(), delivering results to the listener
 * given there until stop().
 */
package com.solbevex.electric.base.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class BaiDuMapUtil {

    private LocationClient mLocationClient;

    /**
     * Sizes the buffer from available() and reads once. It then replaces any old map_style.txt in
     * the files directory with those bytes before setting the style path. Any IOException is
     * printed, and the style path is then left unset.
     */
    public static void setMapCustomFile(Context context) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open("custom_config.txt");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            String modelPath = context.getFilesDir().getAbsolutePath();
            File mCustomStyleFile = new File(modelPath + "/map_style.txt");
            if (mCustomStyleFile.exists())
                mCustomStyleFile.delete();
            mCustomStyleFile.createNewFile();
            outputStream = new FileOutputStream(mCustomStyleFile);
            outputStream.write(buffer);
            MapView.setCustomMapStylePath(modelPath + "/map_style.txt");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * google map计算距离的方法
     */
    private final static double EARTH_RADIUS = 6378137.0;

    /**
     * Haversine great-circle distance in metres on a sphere of EARTH_RADIUS, rounded to four
     * decimals. Example: two points 0.001 degrees of latitude apart on one longitude give a =
     * 1.7453e-5 rad, so s = a * 6378137 ≈ 111.3195 m.
     */
    private static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Static, so shared by all callers; getScale overwrites them on each call.
     */
    private static double jd, wd;

    /**
     * The last entry is the centre and is removed from the caller's list; each other entry's
     * distance from it is measured. jd fills the longitude arguments of gps2m and wd the latitude
     * ones. An empty list throws on get(-1), and a missing key throws when null is unboxed.
     */
    public static int getScale(List<Map<String, Double>> list) {
        int dis = 0;
        Map<String, Double> test = list.get(list.size() - 1);
        jd = test.get("jd");
        wd = test.get("wd");
        list.remove(list.size() - 1);

        double distanceTab[] = new double[list.size()];
        for (int i = 0; i < list.size(); i++) {
            double longidudeT = list.get(i).get("jd");
            double latitudeT = list.get(i).get("wd");
            double a = gps2m(wd, jd, latitudeT, longidudeT);
            distanceTab[i] = a;
        }
        // Bubble sort ascending, so the last slot holds the farthest distance.
        for (int i = 0; i < distanceTab.length - 1; i++) {
            for (int j = 0; j < distanceTab.length - 1 - i; j++) {
                if (distanceTab[j] > distanceTab[j + 1]) {
                    double temp = distanceTab[j];
                    distanceTab[j] = distanceTab[j + 1];
                    distanceTab[j + 1] = temp;
                }
            }
        }

        // 按最远距离选择缩放级别
        double maxDistance = distanceTab.length > 0 ? distanceTab[distanceTab.length - 1] : 0.0;
        // No remaining points gives 0 m and zoom 19. Example: a farthest point 1500 m away falls
        // in (1000, 2000] and gives 15; anything over 20000 m reaches the last branch and gives
        // 11.
        if (maxDistance <= 100.0) {
            dis = 19;
        } else if (maxDistance > 100.0 && maxDistance <= 300.0) {
            dis = 18;
        } else if (maxDistance > 300.0 && maxDistance <= 700.0) {
            dis = 17;
        } else if (maxDistance > 700.0 && maxDistance <= 1000.0) {
            dis = 16;
        } else if (maxDistance > 1000.0 && maxDistance <= 2000.0) {
            dis = 15;
        } else if (maxDistance > 2000.0 && maxDistance <= 5000.0) {
            dis = 14;
        } else if (maxDistance > 5000.0 && maxDistance <= 10000.0) {
            dis = 13;
        } else if (maxDistance > 10000.0 && maxDistance <= 20000.0) {
            dis = 12;
        } else if (maxDistance > 10000.0) {
            dis = 11;
        }
        return dis;
    }


    /**
     * Does not start locating; call start() after construction and stop() when done.
     */
    public BaiDuMapUtil(Context context, BDLocationListener listener, com.baidu.mapapi.map.MapView mMapView) {
        mLocationClient = new LocationClient(context); // 声明LocationClient类
        mLocationClient.registerLocationListener(listener); // 注册监听函数
        initLocation();

        //隐藏百度logo
        View child = mMapView.getChildAt(1);
        // Only the view at child index 1 is hidden, and only when it is an ImageView or
        // ZoomControls.
        if (child != null && ((child instanceof ImageView) || (child instanceof ZoomControls))) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mMapView.showScaleControl(false);
        //隐藏缩放按钮
        mMapView.showZoomControls(false);
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        // Options are applied here in the constructor, before any start() call.
        mLocationClient.setLocOption(option);
    }

    public void start() {
        mLocationClient.start();
    }

    public void stop() {
        mLocationClient.stop();
    }

}
