/*
 * An eagerly created singleton whose only job is to copy three build values into CrashHandler's
 * custom info.
 */
package unnamed;

/**
 * The build's channel, version and build number, set once the crash reporting starts
 * (AppInitializer.initCrashReporting): kept for the crash reports as CrashHandler's custom info.
 */
public final class BuildInfoHolder {

    private static final BuildInfoHolder instance = new BuildInfoHolder();

    private BuildInfoHolder() {
    }

    public static BuildInfoHolder getInstance() {
        return instance;
    }

    public void setBuildInfo(String channel, String versionName, String buildNr) {
        CrashHandler handler = CrashHandler.getInstance();
        // Each key is decoded by StringDecoder. Calling setBuildInfo again passes the new values
        // under the same keys, and CrashHandler.addCustomInfo decides what happens to the old
        // ones.
        handler.addCustomInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        handler.addCustomInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName);
        handler.addCustomInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), buildNr);
    }
}
