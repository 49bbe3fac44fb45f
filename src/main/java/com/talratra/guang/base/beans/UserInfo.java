/*
 * A mutable bean for one user's data; each private field has a plain getter and setter, so JSON
 * keys follow the accessor names, and nothing is checked or filled beyond Java's default values.
 */
package com.talratra.guang.base.beans;

/**
 * 用户信息：服务端返回的用户数据（fastjson 按属性名解析），本地缓存亦用此对象
 */
public class UserInfo {

    private String userId;
    /**
     * Kept as plain text in the object; toString leaves it out.
     */
    private String accessToken;
    private String deviceId;
    /**
     * A primitive long, so a missing key leaves 0 rather than null, and callers cannot tell an
     * absent value from a real zero.
     */
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    /**
     * Both flags default to false when the key is absent; the accessors use the is prefix, which
     * still maps to the bindWeixinFlag and bindAliFlag property names.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    private String headImgUrl;
    /**
     * A primitive int, so an absent value reads as 0; no code range is checked here.
     */
    private int sex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "UserInfo{userId='" + userId + "', bindWeixinFlag=" + bindWeixinFlag
                + ", bindAliFlag=" + bindAliFlag + ", ctime=" + ctime + '}';
    }
}
