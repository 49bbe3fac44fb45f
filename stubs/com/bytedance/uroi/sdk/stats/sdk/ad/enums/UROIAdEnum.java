// A stand-in for the CSJ ROI reporter's (uroi) ad-network enum (the SDK is not served).
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN { bytedance_pangle, gdt, baidu, other }
}
