package unnamed;

public class TimedStore extends BaseAppDelegate implements DownloadService2 {
    @Override
    public long getTimeout() {
        long in = System.currentTimeMillis();
        long timeout = CooldownManager.getInstance().getRemainingSeconds();
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    @Override
    public String getUrl() {
        long in = System.currentTimeMillis();
        String url = CooldownManager.getInstance().getToken();
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public void download(String path, String appId, DownloadService2.DownloadCallback callback) {
        long in = System.currentTimeMillis();
        CooldownManager.getInstance().login(path, appId, callback);
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long in = System.currentTimeMillis();
        boolean ready = CooldownManager.getInstance().hasToken();
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void requestFile(String url, DownloadService2.DownloadCallback callback) {
        long in = System.currentTimeMillis();
        CooldownManager.getInstance().fetchCooldown(url, callback);
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
