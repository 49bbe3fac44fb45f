/*
 * Immutable client settings built with Builder: each setter stores one value and returns the
 * builder for chaining, and build copies the values into a new HttpConfig. Unset values keep their
 * defaults: debug off, no retries, no base URL and a 10-second timeout.
 */
package unnamed;

/** Settings of the SDK's shared HTTP client, set at start (AppInitializer.initHttpClient). */
public final class HttpConfig {

    private final boolean debug;
    private final int retryCount;
    private final int timeout;
    private final String baseUrl;

    /**
     * Copies the builder's values, so changing the builder afterwards doesn't change a config
     * already built.
     */
    private HttpConfig(Builder builder) {
        this.debug = builder.debug;
        this.retryCount = builder.retryCount;
        this.timeout = builder.timeout;
        this.baseUrl = builder.baseUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Whether every request and answer is logged. */
    public boolean isDebug() {
        return debug;
    }

    /** How many times a request that failed on the connection is sent again. */
    public int getRetryCount() {
        return retryCount;
    }

    /** Connect, read and write timeout in seconds. */
    public int getTimeout() {
        return timeout;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static final class Builder {
        private boolean debug;
        /**
         * Zero by default; HttpClientManager only checks whether it is above zero.
         */
        private int retryCount;
        /**
         * Ten seconds unless timeout is called; HttpClientManager uses the same value for connect,
         * read and write.
         */
        private int timeout = 10;
        private String baseUrl;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder timeout(int seconds) {
            this.timeout = seconds;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
