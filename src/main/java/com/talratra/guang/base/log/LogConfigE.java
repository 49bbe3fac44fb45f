/*
 * Each constant's value is its own identifier from name(), so renaming a constant changes the text
 * that tags are matched against, for example AD_LOAD.
 */
package com.talratra.guang.base.log;

/** Log areas of the ad SDK; a log line belongs to an area when its tag contains the area's value. */
public enum LogConfigE {
    USER_TAG,
    AD_LOAD,
    AUTO_AD_LOAD,
    HIGH_ECPM,
    AD_SOURCE,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    RECORD_AD_SHOW_COUNT,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    PUSH,
    AD_LOADER_INTERCEPT,
    AD_CACHE_NOTIFY,
    AD_CACHE_POOL;

    public String getValue() {
        return name();
    }
}
