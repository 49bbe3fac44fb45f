/*
 * Builds an ad loader for one ad position, but only when the app ID from the initializer matches a
 * fixed decoded value, compared ignoring case. On a mismatch it logs an error and returns null
 * without ever reaching the dispatcher. On a match a new AdLoaderDispatcher does the creation, and
 * the result or its absence is logged under a tag that wraps the caller's tag.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator2 implements AdLoaderFactory {
   @Override
   public AdLoader createLoader(Context context, BaseInitializer config, PositionConfigBean.PositionConfigItem positionItem, AdListener listener, NativeAdState nativeAdState, String tag) {
      long startTime = System.currentTimeMillis();
      // A null config gives an empty app ID instead of null, so the equalsIgnoreCase call below
      // cannot throw.
      String appId = config != null ? config.getAppId() : "";
      // -1 marks a missing position item; adType is used only in log text here.
      int adType = positionItem != null ? positionItem.getAdType() : -1;
      String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
      AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
      if (!appId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         AppLogger.logErrorSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      } else {
         // A fresh dispatcher is made on every call; a null loader from it is passed straight back
         // to the caller after a warning that includes adType.
         AdLoader creator = new AdLoaderDispatcher().createLoader(context, config, positionItem, listener, nativeAdState, tag);
         if (creator != null) {
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + creator.getClass().getSimpleName());
         } else {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // The elapsed milliseconds since startTime go to standard output, not AppLogger, and only
         // above the fixed threshold.
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1705386683669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return creator;
      }
   }
}
