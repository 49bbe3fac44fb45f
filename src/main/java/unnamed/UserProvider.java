/*
 * Serves the user to other components through ARouter at /account/user. The user comes from
 * AccountManager2's cache, and the identifier is AppSdk's token value.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IUserProvider;

/**
 * The user as the app's components see it ({@link com.syvetor.basis.componentprovider.ComponentManager}'s user
 * provider): the user AccountManager2 fetched and keeps, and the device's identifier (OAID, else Android ID).
 */
@Route(path = "/account/user")
public class UserProvider implements IUserProvider {

    /**
     * Nothing to prepare, because both getters read state that is kept elsewhere.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public UserInfo2 getUserInfo() {
        return AccountManager2.getInstance().getCachedUserInfo();
    }

    @Override
    public String getUserIdentifier() {
        return AppSdk.getTokenValue();
    }
}
