/*
 * A holder only: CacheConfig keeps the WebViewBridge it was built with and returns it unchanged.
 */
package unnamed;

/** Web resource cache settings: the cache that {@link WebResourceProxy} hands its calls to. */
public class WebCache {

    public static class CacheConfig {
        private final WebViewBridge delegate;

        public CacheConfig(WebViewBridge delegate) {
            this.delegate = delegate;
        }

        public WebViewBridge getDelegate() {
            return delegate;
        }
    }
}
