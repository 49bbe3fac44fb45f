/*
 * A plain holder with public fields; either id may stay null.
 */
package com.talratra.guang.adcore.ad.loader.config;

/** Maps an ad product id to the ad position id that serves it. */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
