/*
 * Starts WeChat login and logout through UMShareAPI and relays each outcome to an AdCallback2.
 * Login requests the platform's user info and copies eleven entries from the returned map into an
 * AdInfo3 before calling onSuccess, while logout deletes the stored authorization and reports
 * success with null. Cancel and error events go to onCancel and onError, and onStart is ignored. A
 * null callback turns every event into a no-op, so the SDK calls still run with nobody notified.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {
    public static void loginWeixin(Activity activity, final AdCallback2 callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    // Keys missing from the map leave the matching AdInfo3 field null, since
                    // Map.get returns null for them.
                    AdInfo3 adInfo = new AdInfo3();
                    adInfo.description = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.title = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.iconUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.appName = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.buttonText = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.landingUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.imageUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.clickUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.adId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.source = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.packageName = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(adInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (callback != null) {
                    // The message joins a fixed prefix, the action code, a separator and the
                    // throwable's message, or an empty string when no throwable is given.
                    callback.onError(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(action).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(throwable != null ? throwable.getMessage() : "").toString());
                }
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }

    public static void logoutWeixin(Activity activity, final AdCallback2 callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    // Logout has no data to return, so callers of onSuccess must accept null here.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (callback != null) {
                    // Unlike login, the logout error drops both the action code and the throwable
                    // and passes only a fixed message.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }
}
