/*
 * The full constructor sets every field except isShowed, which starts false and is left to be set
 * later.
 */
package com.talratra.guang.pack.bean;

/**
 * One bid an ad source made for a request (keyed by the request's extras hash in AdExtraStore): who bid, how much,
 * when, and whether the ad was shown. Stored as JSON, so it keeps a no-argument constructor and public fields.
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceName;
    public String sourceType;
    /**
     * Hash of the request's extras, shared by all the bids of one request.
     */
    public int extrasHashCode;
    public double ecpm;
    public String adSource;
    public boolean isFinalResult;
    public long requestTime;
    public boolean isShowed;

    /**
     * The no-argument form leaves every field at its default (null, 0 or false) for the JSON
     * reader to fill.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceName, String sourceType,
                         int extrasHashCode, double ecpm, String adSource, boolean isFinalResult, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceName = sourceName;
        this.sourceType = sourceType;
        this.extrasHashCode = extrasHashCode;
        this.ecpm = ecpm;
        this.adSource = adSource;
        this.isFinalResult = isFinalResult;
        this.requestTime = requestTime;
    }
}
