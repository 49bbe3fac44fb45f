/*
 * Contract for an account service covering login through authorize, logout, session and token
 * state, and requests for user info, extra data and orders. Asynchronous calls report through a
 * success listener typed with the result, UserInfo or JSONObject, or through an error listener
 * instead of returning a value. A UserListener can be registered with setAccountListener.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserAccountService extends AppDelegate {

    void setAccountListener(UserListener listener);

    UserInfo getUserInfo();

    void logout();

    void authorize(Account account, Callbacks.SuccessListener<UserInfo> successListener,
            Callbacks.ErrorListener errorListener);

    void setExpireTime(long expireTime);

    void setAppId(String appId);

    void queryUserExtra(String attachedData, Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener);

    void saveCredentials(String account, String userId, String name, String avatar);

    void requestOrder(String orderId, Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener);

    void fetchUserInfo(Callbacks.SuccessListener<UserInfo> successListener,
            Callbacks.ErrorListener errorListener);

    boolean isLoggedIn();

    long getTokenExpireTime();

    boolean hasValidSession();

    long getLastUpdateTime();
}
