/*
 * Keeps one process-wide record of the selected host, loaded from on-device preferences the first
 * time requestConfig runs. requestConfig opens the store if needed, copies a non-empty stored host
 * into selectedHost and the valid set, and then reports the host, or an empty string, to the
 * callback outside the lock.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The hosts the device-info upload names (StatsReporter2) and whose answer marks a user as signed up
 * (UserSessionManager). It keeps the host chosen last and the hosts known to be valid, stored on the device;
 * requestConfig reads them and answers with the chosen host (empty when there is none).
 */
public class HostConfigManager {

    public interface Callback {
        void onResult(String field);
    }

    private static final HostConfigManager INSTANCE = new HostConfigManager();

    /**
     * Insertion-ordered, so hosts come back in the order they were first added; adding a host
     * already present changes nothing.
     */
    private final Set<String> validKeys = new LinkedHashSet<>();
    private String selectedHost;
    private PrefStore store;

    public static HostConfigManager getInstance() {
        return INSTANCE;
    }

    public String getSelectedHost() {
        return selectedHost;
    }

    public synchronized Set<String> getValidKeys() {
        // Returns a copy taken under the lock, so callers can read or change it without touching
        // this set.
        return new LinkedHashSet<>(validKeys);
    }

    public void requestConfig(Context context, Callback callback) {
        synchronized (this) {
            if (store == null) {
                // The application context is kept, so the store doesn't hold on to the Activity
                // passed in.
                store = new PrefStore(context.getApplicationContext(), "host_config");
            }
            String host = store.get("selected_host");
            // An empty stored value leaves selectedHost as it was, so the callback still gets any
            // host set earlier, or an empty string.
            if (!TextUtils.isEmpty(host)) {
                selectedHost = host;
                validKeys.add(host);
            }
        }
        if (callback != null) {
            callback.onResult(selectedHost != null ? selectedHost : "");
        }
    }
}
