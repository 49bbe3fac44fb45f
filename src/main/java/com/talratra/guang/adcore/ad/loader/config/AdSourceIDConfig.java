/*
 * All fields default to null, including the boxed bidType, so check it before unboxing.
 */
package com.talratra.guang.adcore.ad.loader.config;

/** One ad network's ids from the server config (cached as a JSON list, keyed by platform). */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
