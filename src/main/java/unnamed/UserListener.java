/*
 * Callback for a user lookup. onSuccess carries the user and onError carries a message text.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 用户信息获取结果
 */
public interface UserListener {

    void onSuccess(UserInfo userInfo);

    void onError(String message);
}
