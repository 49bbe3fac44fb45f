// A stand-in for UMeng social's platform enum.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN; UMeng's enum lists many platforms.
     */
    WEIXIN
}
