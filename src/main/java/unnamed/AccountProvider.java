/*
 * Registered under an ARouter path, so components can look it up by route. It answers the account
 * id from the user account module and leaves the other provider hooks empty.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAccountProvider;
import com.talratra.guang.base.beans.UserInfo;

/**
 * The account as the app's components see it ({@link com.syvetor.basis.componentprovider.ComponentManager}'s account
 * provider): the Alipay user id bound to the SDK user (the user account module); no membership override, so
 * membership follows the channel (AccountUtils).
 */
@Route(path = "/account/provider")
public class AccountProvider implements IAccountProvider {

    @Override
    public void init(Context context) {
    }

    /** AccountManager2's logout ends the analytics profile first; no module here keeps a login session to end. */
    @Override
    public void logout() {
    }

    @Override
    public Boolean getMemberOverride() {
        // The return type is a boxed Boolean, so null can mean no override, distinct from an
        // explicit true or false.
        return null;
    }

    @Override
    public String getAccountId() {
        // Reads the current user on every call, so the result always follows what
        // UserAccountService holds now. When no user is present the result is null, not an empty
        // string.
        UserInfo user = ModuleRegistry.getModule(UserAccountService.class).getUserInfo();
        return user != null ? user.getAliUserId() : null;
    }
}
