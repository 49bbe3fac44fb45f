// Part of the stand-in for the Baidu ad SDK: what every stand-in ad answers about its price and bidding.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public class BaiduStandInAd {
    protected final String placeId;
    protected String appSid;
    protected RequestParameters requestParameters;

    BaiduStandInAd(String placeId) { this.placeId = placeId; }

    public void setAppSid(String appSid) { this.appSid = appSid; }
    public void setRequestParameters(RequestParameters parameters) { requestParameters = parameters; }
    /**
     * Always empty, whereas a Baidu ad reports its price level.
     */
    public String getECPMLevel() { return ""; }
    public void biddingSuccess(String ecpmLevel) { }
    public void biddingFail(String reason, HashMap<String, Object> info) { }

    static boolean noPlaceId(String placeId) { return placeId == null || placeId.isEmpty(); }
}
