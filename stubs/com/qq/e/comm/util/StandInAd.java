// Part of the stand-in for the GDT ad SDK: what every stand-in ad answers about its price and extras.
package com.qq.e.comm.util;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class StandInAd implements IBidding, AdData {
    protected final String posId;

    public StandInAd(String posId) { this.posId = posId; }

    @Override public int getECPM() { return -1; }
    @Override public String getECPMLevel() { return null; }
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", posId);
        return info;
    }
    @Override public void sendWinNotification(int price) { }
    @Override public void sendLossNotification(int price, int reason, String winner) { }
}
