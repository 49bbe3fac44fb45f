/*
 * Source-only int constants checked by IntDef lint, so a value marked with this annotation accepts
 * only RATIO or CROP_16_9.
 */
package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅图片风格：0 按图片宽高比展示；1 竖图按 16:9 的高度展示。
 */
@IntDef({ImageStyle.RATIO, ImageStyle.CROP_16_9})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
    int RATIO = 0;
    int CROP_16_9 = 1;
}
