/*
 * fastjson maps the lowercase WeChat keys onto these fields; because package is a Java keyword,
 * that key lands in replacePackage.
 */
package com.talratra.guang.pack.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务端下单后返回的微信支付参数
 */
public class AppWXPayBean {
    public String appid;
    @JSONField(name = "partnerid")
    public String partnerId;
    @JSONField(name = "prepayid")
    public String prepayId;
    @JSONField(name = "package")
    public String replacePackage;
    @JSONField(name = "noncestr")
    public String nonceStr;
    public String timestamp;
    public String sign;
}
