/*
 * Sets up the GDT ad SDK as one initializer kind, type 30002, for the surrounding framework.
 * initialize takes an app id from the config, or failing that the first entry of a config string
 * list. Only with an id does it initialize the SDK and mark itself initialized; without one it
 * logs an error and returns. attachActivity passes the activity to the base class and, on API 23
 * and above, requests any of three runtime permissions not yet granted. Format checks treat only
 * code 6 as available, and codes 6 or 12 as enabled.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends BaseInitializer {

  /**
   * Set by initialize and null before it runs; getAppId2 returns it unchanged.
   */
  private String appId;


  /**
   * Collects each of the three permissions whose check is not PERMISSION_GRANTED and asks for all
   * of them in one request with request code 0x400 (1024); nothing is requested when all three are
   * already granted.
   */
  @TargetApi(Build.VERSION_CODES.M)
  private void requestRequiredPermissions(Activity activity) {
    long startTime = System.currentTimeMillis();
    List<String> permissionsToRequest = new ArrayList<>();
    if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
      permissionsToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
      permissionsToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
      permissionsToRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (permissionsToRequest.size() > 0) {
      String[] permissionArray = new String[permissionsToRequest.size()];
      permissionsToRequest.toArray(permissionArray);
      activity.requestPermissions(permissionArray, 0x400);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int getType() {
   long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return 30002;
  }

  /**
   * Passes the consent flag to the SDK's global setting first, then logs it, so the SDK receives
   * the choice before the log call runs.
   */
  @Override
  public void logState(boolean allowPrivacyStrategy) {
    long startTime = System.currentTimeMillis();
    GlobalSetting.setAgreePrivacyStrategy(allowPrivacyStrategy);
    AppLogger.logWarn(null, getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowPrivacyStrategy);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

   /**
    * Logs and returns the id resolved in initialize, unlike getAppId, which returns a
    * StringDecoder value.
    */
   public String getAppId2() {
       long startTime = System.currentTimeMillis();
       AppLogger.logInfoSimple(null, getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
       String returnValue = appId;
       long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1705386683684L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return returnValue;
   }

  @Override
  public String getAppId() {
    long startTime = System.currentTimeMillis();
    String returnSummaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return returnSummaryValue;
  }

  @Override
  public boolean isAvailable(int adFormat) {
    long startTime = System.currentTimeMillis();
    boolean isFormatAvailable = adFormat == 6;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return isFormatAvailable;
  }

  @Override
  public String getSessionId() {
    long startTime = System.currentTimeMillis();
    String sessionIdValue= StringDecoder.decode(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return sessionIdValue;
  }

  @Override
  public boolean isEnabledForCode(int adFormat) {
    long startTime = System.currentTimeMillis();
    boolean isAdFormatEnabled = adFormat == 6 || adFormat == 12;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return isAdFormatEnabled;
  }

  @Override
  public void initialize(Context context, AdConfig9 config) {
    long startTime = System.currentTimeMillis();
    // The config's own app id is tried first and the string list is only a fallback; just its
    // first entry is used, so a null or empty list leaves appId empty.
    String configAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
    appId = config.getAppId();
    if (TextUtils.isEmpty(appId)) {
      List<String> configAppIds = config.getStringList(configAppId);
      if (configAppIds != null && configAppIds.size() > 0) {
        appId = configAppIds.get(0);
      }
    }
    // Without an id the SDK is never initialized and markInitialized is not reached, so this
    // initializer stays uninitialized.
    if (TextUtils.isEmpty(appId)) {
      AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683684L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // Install-status collection is turned off before init, and multi-process mode is set after it;
    // the initializer is marked ready only after both steps.
    GlobalSetting.setEnableCollectAppInstallStatus(false);
    GDTAdSdk.init(context, appId);
    MultiProcessFlag.setMultiProcess(true);
    markInitialized();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void attachActivity(Activity activity) {
    long startTime = System.currentTimeMillis();
    super.attachActivity(activity);
    // checkSelfPermission and requestPermissions exist only from API 23 (M), so this check guards
    // the TargetApi method.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestRequiredPermissions(activity);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683684L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
