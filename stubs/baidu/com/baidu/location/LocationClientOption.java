// Stand-in for the Baidu Location SDK (not served here): location settings; only the coordinate type is used here.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    String coorType = "gcj02";

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * This stub drops the mode and every setting passed to the setters below, whereas the SDK's
     * option keeps each one for its location client.
     */
    public void setLocationMode(LocationMode mode) { }

    public void setScanSpan(int millis) { }

    public void setIsNeedAddress(boolean need) { }

    public void setIsNeedAltitude(boolean need) { }

    public void setIsNeedLocationDescribe(boolean need) { }

    public void setIsNeedLocationPoiList(boolean need) { }

    public void setNeedDeviceDirect(boolean need) { }

    public void setOpenGps(boolean open) { }

    public void setLocationNotify(boolean notify) { }

    public void setIgnoreKillProcess(boolean ignore) { }

    public void SetIgnoreCacheException(boolean ignore) { }

    public void setEnableSimulateGps(boolean enable) { }

    public void setOpenAutoNotifyMode() { }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) { }
}
