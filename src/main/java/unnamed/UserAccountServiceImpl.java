/*
 * Implements UserAccountService by forwarding every call to one UserManager, so the service keeps
 * no user state of its own. setApplication must run before any other method: it builds the
 * UserManager, and every other method dereferences that field. Several methods forward to
 * UserManager methods under other names (logout refreshes, setAppId binds an Ali user id,
 * isLoggedIn reports the Ali binding), so each call behaves as the UserManager method it reaches.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The user account module (ModuleRegistry, registered by ClassPairRegistry): the SDK user that UserManager
 * loads, binds and keeps, under the names the module's callers use.
 */
public class UserAccountServiceImpl extends BaseAppDelegate implements UserAccountService {

    /**
     * Null until setApplication runs, so any other call made before then throws
     * NullPointerException.
     */
    private UserManager userManager;

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        // Calling setApplication again replaces the manager, and listeners added to the old
        // manager are no longer reached through this service.
        userManager = new UserManager(application);
    }

    @Override
    public void setAccountListener(UserListener listener) {
        userManager.addUserListener(listener);
    }

    @Override
    public UserInfo getUserInfo() {
        return userManager.getUserInfo();
    }

    /** Called when the app comes to the foreground (ActivityTracker): a refresh the user's loading left pending. */
    @Override
    public void logout() {
        userManager.refreshUserInfo();
    }

    @Override
    public void authorize(Account account, Callbacks.SuccessListener<UserInfo> successListener,
            Callbacks.ErrorListener errorListener) {
        userManager.login(account, successListener, errorListener);
    }

    @Override
    public void setExpireTime(long expireTime) {
        // Stored as the manager's last refresh time, which is the same value getLastUpdateTime
        // returns.
        userManager.setLastRefreshTime(expireTime);
    }

    @Override
    public void setAppId(String appId) {
        userManager.bindAliUserId(appId);
    }

    @Override
    public void queryUserExtra(String attachedData, Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener) {
        // queryUserExtra and requestOrder each pass one string on with the result listeners, to
        // postSingleParamAlt and postSingleParam respectively.
        userManager.postSingleParamAlt(attachedData, successListener, errorListener);
    }

    @Override
    public void saveCredentials(String account, String userId, String name, String avatar) {
        userManager.bindAccount(account, userId, name, avatar);
    }

    @Override
    public void requestOrder(String orderId, Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener) {
        userManager.postSingleParam(orderId, successListener, errorListener);
    }

    @Override
    public void fetchUserInfo(Callbacks.SuccessListener<UserInfo> successListener,
            Callbacks.ErrorListener errorListener) {
        userManager.fetchUserInfo(successListener, errorListener);
    }

    /** Whether the user has an Alipay account bound. */
    @Override
    public boolean isLoggedIn() {
        return userManager.isBindAli();
    }

    @Override
    public long getTokenExpireTime() {
        // Returns the manager's creation time under the token-expiry name.
        return userManager.getCreateTime();
    }

    /** Whether the user has a WeChat account bound. */
    @Override
    public boolean hasValidSession() {
        return userManager.isBindWeixin();
    }

    @Override
    public long getLastUpdateTime() {
        return userManager.getLastRefreshTime();
    }
}
