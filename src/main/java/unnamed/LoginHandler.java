/*
 * Abstract contract for channel-keyed login steps that report through callbacks: query delivers a
 * CacheEntry, possibly null, as the login configuration, which requestWithResult takes back; the
 * other steps signal only completion.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class LoginHandler {

    public interface SimpleCallback {
        void onComplete();
    }

    public interface ResultCallback {
        void onResult(@Nullable CacheStore.CacheEntry loginConfig);
    }

    public abstract void query(String channel, ResultCallback callback);

    public abstract void requestWithResult(String channel, CacheStore.CacheEntry loginConfig, SimpleCallback callback);

    public abstract void cancel(SimpleCallback callback);

    public abstract void execute(String channel, SimpleCallback callback);

    public abstract void start(SimpleCallback callback);

    public abstract void requestAuth(String channel, boolean loginUI, SimpleCallback callback);

}
