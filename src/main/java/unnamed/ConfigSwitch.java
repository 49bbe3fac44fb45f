package unnamed;

import android.content.Context;

/**
 * Contract pairing Context initialisation with an authorization result delivered through a
 * callback.
 */
public interface ConfigSwitch {

    void init(Context context);

    void checkAuth(ResponseCallback<Boolean> callback);

}
