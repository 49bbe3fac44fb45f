/*
 * Public-field container written and read directly, with no accessors: adLoadQueueSize starts at 0
 * and positionList at null until filled.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The positions to load ahead at start, and how many to load at once. */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** One position to preload. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
