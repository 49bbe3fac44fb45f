/*
 * Callback for a login flow receiving an error Account, a WeChat SDK BaseResp, or UserInfo.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface LoginCallback2 {

    void onError(Account errorMsg);

    void onResp(BaseResp resp);

    void onUserInfo(UserInfo userInfo);

}
