// A stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): no Alipay here, every authorisation answers
// "cancelled by the user" (resultStatus 6001) with no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Returns at once without any screen, whereas Alipay's authV2 blocks while Alipay authorises.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.cancelled();
    }
}
