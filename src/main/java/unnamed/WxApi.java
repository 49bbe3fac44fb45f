/*
 * Contract for WeChat Open SDK work: sharing and login with callbacks, setting the share callback,
 * and handling incoming messages and BaseResp responses from the SDK.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxApi extends AppDelegate {
    void onMessage(int wxApi, Account msg);

    void shareToWx(Context context, int type, LoginCallback2 callback);

    void login(Context context, String model, ResultCallback3 callback);

    void setShareCallback(LoginCallback2 callback);

    void onWxResp(int result, BaseResp resp);
}
