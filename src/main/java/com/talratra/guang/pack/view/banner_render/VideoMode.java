/*
 * Source-only int constants checked by IntDef lint, so a value marked with this annotation accepts
 * only RATIO or FILL.
 */
package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅视频展示方式：0 按视频宽高比；1 铺满容器。
 */
@IntDef({VideoMode.RATIO, VideoMode.FILL})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
    int RATIO = 0;
    int FILL = 1;
}
