/*
 * Turns the registry's version info into AdRecord values. get and getRecord read the version found
 * in the app and give null when there is none, while getDefault reads the version the core needs;
 * each call builds a new record.
 */
package unnamed;

/**
 * The ad network SDK versions of {@link AdVersionRegistry}, under the names its callers use: the version an SDK in
 * the app has ({@link #get}, {@link #getRecord}) and the version the core needs ({@link #getDefault}).
 */
public class AdRecordCache {

    /** The version of the named network's SDK in the app; null when the SDK is not there. */
    public static AdRecord get(String name) {
        AdVersionRegistry.VersionInfo info = AdVersionRegistry.loadVersionInfo(name);
        // A null info means the SDK is absent, so no record is built and the caller gets null.
        return info != null ? new AdRecord(info.getTargetCode(), info.getTargetName()) : null;
    }

    /**
     * Same lookup as get under a second name.
     */
    public static AdRecord getRecord(String name) {
        return get(name);
    }

    /** The lowest version of the named network's SDK the core works with. */
    public static AdRecord getDefault(String name) {
        AdVersionRegistry.VersionInfo info = AdVersionRegistry.getVersionInfo(name);
        return new AdRecord(info.getTargetCode(), info.getTargetName());
    }

    /** One SDK version: its code and name. */
    public static class AdRecord {
        public final int version;
        private final String name;

        public AdRecord(int version, String name) {
            this.version = version;
            this.name = name;
        }

        /**
         * getCount returns the version code; getKey and getChannel both return the name.
         */
        public int getCount() {
            return version;
        }

        public String getKey() {
            return name;
        }

        public String getChannel() {
            return name;
        }
    }
}
