// A stand-in for the tongdun risk SDK (TDRisk): the service is not served, so it has no token to give (empty).
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent("");
        }
    }

    public static String getBlackBox() {
        return "";
    }

    /**
     * Each setter ignores its argument and returns this, whereas the SDK's Builder records the
     * options.
     */
    public static class Builder {
        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
