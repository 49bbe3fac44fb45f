/*
 * Adds nothing to BannerImageLoader; its one constructor only passes the banner container up.
 */
package com.syvetor.syhsdk.router.render;

import android.view.ViewGroup;

import unnamed.BannerImageLoader;

/**
 * 横幅广告（BannerHolder）的素材渲染：按横幅容器展示广告图片或视频。
 */
public class AdvancedBannerRender extends BannerImageLoader {

    public AdvancedBannerRender(ViewGroup container) {
        super(container);
    }
}
