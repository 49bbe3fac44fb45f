/*
 * Does nothing but complete: every SimpleCallback method calls onComplete at once and query
 * reports null. The arguments are ignored, but the callback must be non-null because it is
 * dereferenced right away.
 */
package unnamed;

public class NoOpAdListener2 extends LoginHandler {
    @Override
    public void requestAuth(String userId, boolean isNewUser, LoginHandler.SimpleCallback callback) {
        callback.onComplete();
    }

    @Override
    public void cancel(SimpleCallback callback) {
        callback.onComplete();
    }

    @Override
    public void start(SimpleCallback callback) {
        callback.onComplete();
    }

    @Override
    public void requestWithResult(String s, CacheStore.CacheEntry cacheEntry, SimpleCallback callback) {
        callback.onComplete();
    }

    @Override
    public void query(String s, ResultCallback callback) {
        // Callers of query must accept a null result.
        callback.onResult(null);
    }

    @Override
    public void execute(String s, SimpleCallback callback) {
        callback.onComplete();
    }
}
