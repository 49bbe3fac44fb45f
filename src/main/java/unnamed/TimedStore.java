package unnamed;

public class TimedStore extends BaseAppDelegate implements DownloadService2 {
    @Override
    public long getTimeout() {
        long in = System.currentTimeMillis();
        long timeout = CooldownManager.getInstance().getTimeout();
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
        String url = CooldownManager.getInstance().getUrl();
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public void download(String path, String appId, DownloadService2.Callback callback) {
        long in = System.currentTimeMillis();
        CooldownManager.getInstance().download(path, appId, callback);
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long in = System.currentTimeMillis();
        boolean ready = CooldownManager.getInstance().isReady();
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void requestFile(String url, DownloadService2.Callback callback) {
        long in = System.currentTimeMillis();
        CooldownManager.getInstance().requestFile(url, callback);
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386683455l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
