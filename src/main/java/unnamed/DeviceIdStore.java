/*
 * The single instance reads one string from PreferenceStore on each call, defaulting to empty.
 */
package unnamed;

/**
 * The device id this install has stored (the one AppHelper.loadOrCreateUniqueId creates), read without
 * creating one: empty until it exists.
 */
public class DeviceIdStore {

    private static final DeviceIdStore INSTANCE = new DeviceIdStore();

    public static DeviceIdStore getInstance() {
        return INSTANCE;
    }

    public String getStoredId() {
        String id = PreferenceStore.getInstance(AppHelper.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Also guards against a null from the store, so callers always get a string, never null.
        return id != null ? id : "";
    }
}
