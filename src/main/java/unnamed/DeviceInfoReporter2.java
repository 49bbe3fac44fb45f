/*
 * Static helpers that each build a string from the IMEI returned by DeviceInfoReporter.getImei, in
 * most cases adding values read from the DeviceConfig2 module, wrap it between strings from
 * StringDecoder.decode and pass it with the Context to IntentExtras.open. The methods share no
 * state; each looks up DeviceConfig2 from ModuleRegistry itself and times its own run, printing
 * the elapsed milliseconds only when they exceed a fixed constant. openAppDetailsSettings differs
 * by delegating to AppUtils instead of building a string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class DeviceInfoReporter2 {
   /**
    * Builds the IMEI, the channel and the encoded device id joined by decoded separators; when
    * getDeviceId is empty or null, the id part stays empty, so the string ends with the second
    * separator.
    */
   public static void reportFullInfo(Context context) {
      long startTime = System.currentTimeMillis();
      // A null module here would throw a NullPointerException on the next line, since getChannel
      // is called on it directly.
      DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
      String channel = deviceConfig.getChannel();
      String deviceIdEncode = "";
      // Encoding is attempted only for a non-empty id, so an absent id never reaches
      // StringUtils4.encode.
      if (!TextUtils.isEmpty(deviceConfig.getDeviceId())) {
         try {
            deviceIdEncode = StringUtils4.encode(deviceConfig.getDeviceId());
         } catch (Exception e) {
            // An encoding failure is rethrown unchecked, so IntentExtras.open is never reached on
            // that path and the caller receives the RuntimeException; the timing check still runs
            // before the throw.
            RuntimeException wrapped = new RuntimeException(e);
            long elapsed = System.currentTimeMillis() - startTime;
            // Prints only when the elapsed milliseconds exceed this constant; every method in this
            // class ends with the same check.
            if (elapsed > 1705386683757L) {
               System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
            }
            throw wrapped;
         }
      }

      // The order is IMEI, separator, channel, separator, encoded id, and this whole string is
      // then wrapped by two more decoded strings when opened.
      String path = DeviceInfoReporter.getImei() + StringDecoder.decode( new byte[]{}, new byte[]{}) + channel + StringDecoder.decode( new byte[]{}, new byte[]{}) + deviceIdEncode;
      IntentExtras.open(context, StringDecoder.decode( new byte[]{}, new byte[]{}) + path + StringDecoder.decode( new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Opens the details screen for this app through AppUtils; it takes no Context and builds no
    * string, but keeps the same timing check.
    */
   public static void openAppDetailsSettings() {
      long startTime = System.currentTimeMillis();
      AppUtils.launchAppDetailsSettings();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Sends only the IMEI wrapped between two decoded strings, with no DeviceConfig2 lookup.
    */
   public static void reportBaseInfo(Context context) {
      long startTime = System.currentTimeMillis();
      IntentExtras.open(context, StringDecoder.decode( new byte[]{}, new byte[]{}) + DeviceInfoReporter.getImei() + StringDecoder.decode( new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Builds the IMEI, the channel and the app version; reportWithVersion and reportAppInfo build
    * and open exactly the same string.
    */
   public static void reportVersionInfo(Context context) {
      long startTime = System.currentTimeMillis();
      DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
      String channel = deviceConfig.getChannel();
      String appVersion = deviceConfig.getAppVersion();
      String path = DeviceInfoReporter.getImei() + StringDecoder.decode( new byte[]{}, new byte[]{}) + channel + StringDecoder.decode( new byte[]{}, new byte[]{}) + appVersion;
      IntentExtras.open(context, StringDecoder.decode( new byte[]{}, new byte[]{}) + path + StringDecoder.decode( new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Opens with secretKey when it is non-empty and otherwise falls back to the IMEI, channel and
    * version string, which is built either way; for example a null or empty key gives that string,
    * while a key "k" is opened as "k" between the wrapping strings.
    */
   public static void reportWithFallbackId(Context context) {
      long startTime = System.currentTimeMillis();
      DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
      String channel = deviceConfig.getChannel();
      String appVersion = deviceConfig.getAppVersion();
      String secretKey = deviceConfig.getSecretKey();
      String path = DeviceInfoReporter.getImei() + StringDecoder.decode( new byte[]{}, new byte[]{}) + channel + StringDecoder.decode( new byte[]{}, new byte[]{}) + appVersion;
      String target = TextUtils.isEmpty(secretKey) ? path : secretKey;
      IntentExtras.open(context, StringDecoder.decode( new byte[]{}, new byte[]{}) + target + StringDecoder.decode( new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }

   public static void reportWithVersion(Context context) {
      long startTime = System.currentTimeMillis();
      DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
      String channel = deviceConfig.getChannel();
      String appVersion = deviceConfig.getAppVersion();
      String path = DeviceInfoReporter.getImei() + StringDecoder.decode( new byte[]{}, new byte[]{}) + channel + StringDecoder.decode( new byte[]{}, new byte[]{}) + appVersion;
      IntentExtras.open(context, StringDecoder.decode( new byte[]{}, new byte[]{}) + path + StringDecoder.decode( new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Makes the same choice as reportWithFallbackId, but the override comes from getCountryCode, so
    * any non-empty country code replaces the whole IMEI, channel and version string.
    */
   public static void reportWithToken(Context context) {
      long startTime = System.currentTimeMillis();
      DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
      String channel = deviceConfig.getChannel();
      String appVersion = deviceConfig.getAppVersion();
      String countryCode = deviceConfig.getCountryCode();
      String path = DeviceInfoReporter.getImei() + StringDecoder.decode( new byte[]{}, new byte[]{}) + channel + StringDecoder.decode( new byte[]{}, new byte[]{}) + appVersion;
      String target = TextUtils.isEmpty(countryCode) ? path : countryCode;
      IntentExtras.open(context, StringDecoder.decode( new byte[]{}, new byte[]{}) + target + StringDecoder.decode( new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Appends one decoded string directly after the IMEI before wrapping, unlike reportBaseInfo,
    * which wraps the bare IMEI.
    */
   public static void reportDefaultInfo(Context context) {
      long startTime = System.currentTimeMillis();
      String path = DeviceInfoReporter.getImei() + StringDecoder.decode( new byte[]{}, new byte[]{});
      IntentExtras.open(context, StringDecoder.decode( new byte[]{}, new byte[]{}) + path + StringDecoder.decode( new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Identical to reportVersionInfo and reportWithVersion in what it builds and opens.
    */
   public static void reportAppInfo(Context context) {
      long startTime = System.currentTimeMillis();
      DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
      String channel = deviceConfig.getChannel();
      String appVersion = deviceConfig.getAppVersion();
      String path = DeviceInfoReporter.getImei() + StringDecoder.decode( new byte[]{}, new byte[]{}) + channel + StringDecoder.decode( new byte[]{}, new byte[]{}) + appVersion;
      IntentExtras.open(context, StringDecoder.decode( new byte[]{}, new byte[]{}) + path + StringDecoder.decode( new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683757L) {
         System.out.println(elapsed + StringDecoder.decode( new byte[]{}, new byte[]{}));
      }
   }
}
