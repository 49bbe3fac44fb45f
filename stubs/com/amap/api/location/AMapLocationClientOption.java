// A working replacement of AMap's AMapLocationClientOption: one fix or continuous, with or without address,
// GPS first or network.
package com.amap.api.location;

/**
 * Only three options, whereas AMap's option also sets the interval, timeout and location mode.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean needAddress = true;
    private boolean gpsFirst;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; return this; }
    public boolean isOnceLocation() { return onceLocation; }
    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }
    public boolean isNeedAddress() { return needAddress; }
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) { this.gpsFirst = gpsFirst; return this; }
    public boolean isGpsFirst() { return gpsFirst; }
}
