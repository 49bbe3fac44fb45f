/*
 * Starts a login for a named channel.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录入口：按渠道发起登录
 */
public interface LoginService {

    /**
     * The callback may be null when the caller needs no result.
     */
    void login(String channel, Context context, @Nullable LoginCallback callback);
}
