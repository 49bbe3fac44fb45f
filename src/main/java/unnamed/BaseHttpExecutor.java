/*
 * Subclasses supply the transport: execute returns the answer's body as text or throws, and the
 * caller passes that exception on.
 */
package unnamed;

/** Base of the update check's HTTP executors: runs a request and gives the answer's text. */
public abstract class BaseHttpExecutor {

    public abstract String execute(RequestBuilder4 requestBuilder) throws Exception;

    /** Whether an answer may be served from a cache. */
    public abstract boolean isCacheEnabled();
}
