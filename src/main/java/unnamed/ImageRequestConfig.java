/*
 * Holds one image load's settings in final fields and exposes them through getters. The URI, cache
 * key, name, displayer, view scale type and downloader come straight from the constructor, while
 * scale type, extra data and the cache flag are read out of a DisplayOptions. The decoding options
 * are not kept by reference: the constructor copies them field by field into a new
 * BitmapFactory.Options.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageRequestConfig {
  private final Displayer displayer;
  private final BitmapFactory.Options decodingOptions;
  private final Object extraData;
  private final String imageUri;
  private final String cacheKey;
  private final String name;
  private final ImageScaleType scaleType;
  private final boolean cacheEnabled;
  private final ImageDownloader downloader;
  private final ViewScaleType viewScaleType;

  public ImageRequestConfig(String imageUri, String cacheKey, String name, Displayer displayer,
                            ViewScaleType viewScaleType, ImageDownloader downloader, DisplayOptions options) {
    this.imageUri = imageUri;
    this.cacheKey = cacheKey;
    this.name = name;
    this.displayer = displayer;
    scaleType = options.getScaleType();
    this.viewScaleType = viewScaleType;
    this.downloader = downloader;
    extraData = options.getExtraData();
    cacheEnabled = options.isCacheEnabled();

    // With a new Options object, later writes to the caller's Options fields do not reach this
    // config, but inTempStorage and inBitmap still point to the same array and bitmap as the
    // source.
    decodingOptions = new BitmapFactory.Options();
    copyOptions(options.getDecodingOptions(), decodingOptions);
  }

  @TargetApi(11)
  private void copyHcOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
    target.inBitmap = source.inBitmap;
    target.inMutable = source.inMutable;
  }

  private void copyOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
    target.inDensity = source.inDensity;
    target.inDither = source.inDither;
    target.inInputShareable = source.inInputShareable;
    target.inJustDecodeBounds = source.inJustDecodeBounds;
    target.inPreferredConfig = source.inPreferredConfig;
    target.inPurgeable = source.inPurgeable;
    target.inSampleSize = source.inSampleSize;
    target.inScaled = source.inScaled;
    target.inScreenDensity = source.inScreenDensity;
    target.inTargetDensity = source.inTargetDensity;
    target.inTempStorage = source.inTempStorage;

    // GINGERBREAD_MR1 is API 10 and HONEYCOMB is API 11, matching the @TargetApi values on the two
    // helpers. On older devices those fields are not touched and keep the defaults of a new
    // Options.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
      copyQualityOption(source, target);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      copyHcOptions(source, target);
    }
  }

  @TargetApi(10)
  private void copyQualityOption(BitmapFactory.Options source, BitmapFactory.Options target) {
    target.inPreferQualityOverSpeed = source.inPreferQualityOverSpeed;
  }

  /**
   * Returns the internal Options object itself, so a caller's writes change what this config
   * holds.
   */
  public BitmapFactory.Options getDecodingOptions() {
    return decodingOptions;
  }

  public Displayer getDisplayer() {
    return displayer;
  }

  public ViewScaleType getViewScaleType() {
    return viewScaleType;
  }

  public ImageScaleType getScaleType() {
    return scaleType;
  }

  public ImageDownloader getDownloader() {
    return downloader;
  }

  public String getImageUri() {
    return imageUri;
  }

  public boolean isCacheEnabled() {
    return cacheEnabled;
  }

  public Object getExtraData() {
    return extraData;
  }

  public String getName() {
    return name;
  }

  public String getCacheKey() {
    return cacheKey;
  }
}
