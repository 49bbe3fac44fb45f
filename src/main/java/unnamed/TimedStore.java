/*
 * Implements DownloadService2 by delegating each method to the CooldownManager singleton.
 * getTimeout returns the manager's remaining seconds, getUrl its token, and isReady whether it
 * holds a token. download passes the path, app id and callback to its login, and requestFile
 * passes the url and callback to fetchCooldown. Each delegation is wrapped in wall-clock timing
 * that prints the elapsed milliseconds with a decoded suffix only above a fixed threshold. The
 * delegate's result is returned unchanged.
 */
package unnamed;

public class TimedStore extends BaseAppDelegate implements DownloadService2 {
    @Override
    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        // The value is read from the manager on every call; nothing is cached in this class.
        long timeout = CooldownManager.getInstance().getRemainingSeconds();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683455l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        // The URL this service reports is the manager's current token, so it changes whenever the
        // manager's token does.
        String url = CooldownManager.getInstance().getToken();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683455l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public void download(String path, String appId, DownloadService2.DownloadCallback callback) {
        long startTime = System.currentTimeMillis();
        // The download contract is carried out by the manager's login; results reach the caller
        // only through callback, since nothing is returned.
        CooldownManager.getInstance().login(path, appId, callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683455l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness means only that the manager currently holds a token.
        boolean ready = CooldownManager.getInstance().hasToken();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683455l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void requestFile(String url, DownloadService2.DownloadCallback callback) {
        long startTime = System.currentTimeMillis();
        // As with download, any outcome reaches the caller only through callback, because this
        // method returns nothing.
        CooldownManager.getInstance().fetchCooldown(url, callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683455l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
