/*
 * Initializes the KsAdSDK library from an AdConfig9. It resolves an app id, falling back to the
 * first entry of a config string list, and logs and stops when none is found. Otherwise it builds
 * an SdkConfig and marks this initializer as done. A custom controller supplies device identifiers
 * from DeviceInfo and the app cache, while reporting that package listing, OAID use and phone
 * state access are not permitted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手的SDK初始化
 */
public class KsAdInitializer extends BaseInitializer {

    @Override
    public void logState(boolean consent) {
        // Base class handling runs first, then the SDK's personal recommendation switch receives
        // the same consent flag.
        super.logState(consent);
        KsAdSDK.setPersonalRecommend(consent);
    }

    @Override
    public void initialize(Context context, AdConfig9 config) {
        // Key used only to look up a fallback list of app ids when the config itself gives none.
        String optionKey = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );

        String appKey = config.getAppId();
        String appSecret = config.getAppKeyOrDefault();
        String type = config.getAppWebKey();

        // Fallback: a null or empty app id is replaced by the first element of the looked-up list;
        // a null or empty list leaves it unset.
        if (TextUtils.isEmpty(appKey)) {
            List<String> list = config.getStringList(optionKey);
            if (list != null && list.size() > 0) {
                appKey = list.get(0);
            }
        }

        // Still no app id after the fallback: an error is logged and the SDK is not initialized,
        // so markInitialized is never reached.
        if (TextUtils.isEmpty(appKey)) {
            AppLogger.logErrorSimple(
                    null,
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    )
            );
            return;
        }

        // A null secret or web key is passed as an empty string rather than null; the app id here
        // is always non-empty.
        KsAdSDK.init(
                context,
                new SdkConfig.Builder()
                        .appId(appKey)
                        .appName(config.getAppName())
                        .showNotification(true)
                        .debug(config.isDebug())
                        .appKey(appSecret == null ? "" : appSecret)
                        .appWebKey(type == null ? "" : type)
                        .customController(new KsCustomController() {
                            @Override
                            public String getAndroidId() {
                                return DeviceInfo.getUniqueDeviceId(context);
                            }

                            @Override
                            public String getImei() {
                                return DeviceInfo.getImei(context);
                            }

                            @Override
                            public String getOaid() {
                                return AppSdk.getCache().getOaid();
                            }

                            @Override
                            public boolean canReadInstalledPackages() {
                                return false;
                            }

                            @Override
                            public boolean canUseOaid() {
                                return false;
                            }

                            @Override
                            public boolean canUsePhoneState() {
                                return false;
                            }
                        })
                        .build()
        );
        // Only reached after init was called with a non-empty app id.
        markInitialized();
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    @Override
    public boolean isAvailable(int method) {
        // Returns false for every code, whatever isEnabledForCode reports for the same value.
        return false;
    }

    /**
     * 仅对 1、2 返回 true
     */
    @Override
    public boolean isEnabledForCode(int method) {
        return (method == 1 || method == 2);
    }
}
