/*
 * A contract for a view that is filled from one loaded ad object, passed in through setNativeDate.
 */
package com.talratra.guang.pack.view;

import unnamed.AbstractAdLoader;

/**
 * 原生广告视图：绑定一条广告数据。
 */
public interface INativeAdView {
    void setNativeDate(AbstractAdLoader<?> adData);
}
