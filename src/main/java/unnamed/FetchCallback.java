/*
 * Callback for a fetch: success delivers a FetchResult, and failure carries no details.
 */
package unnamed;

/**
 * fetch 回调
 */
public interface FetchCallback {
    void onSuccess(FetchResult config);
    void onFailure();
}
