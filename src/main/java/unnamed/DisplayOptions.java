/*
 * A read-only view of one image request's settings that the decoder consults: scale type, extra
 * data, cache flag and BitmapFactory options.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * The options of one image request that its decoding reads.
 */
public interface DisplayOptions {
    ImageScaleType getScaleType();

    Object getExtraData();

    boolean isCacheEnabled();

    BitmapFactory.Options getDecodingOptions();
}
