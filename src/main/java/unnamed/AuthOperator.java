/*
 * Declares login and logout actions, each reporting problems through a LoginErrorListener.
 */
package unnamed;

import android.content.Context;

public interface AuthOperator {
    void onLogin(Context context, LoginErrorListener loginErrorListener);

    void onLogout(Context context, LoginErrorListener loginErrorListener);
}
