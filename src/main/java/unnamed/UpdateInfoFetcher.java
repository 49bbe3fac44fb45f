/*
 * Abstract source that fetches from a URL and returns the result as an AdEvent.
 */
package unnamed;

public abstract class UpdateInfoFetcher {

    public abstract AdEvent fetchUpdateInfo(String url) throws Exception;
}
