/*
 * Keeps one process-wide ad settings object that works out a load timeout in milliseconds from a
 * JSON list of group configurations, and keeps a separate integer limit; both are backed by an
 * MMKV store. updateConfig parses incoming JSON and applies it at once, then writes the raw text
 * to the store on a background executor. While no timeout has been resolved, getTimeoutMs falls
 * back to parsing that stored text. The timeout and the limit are cached in fields, so later reads
 * skip the store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;

public class AdSettings {
    final public String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    final private static String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    final private static String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    final private static String timeoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static int defaultTimeoutMs = 12000;

    /**
     * -1 means no timeout has been resolved yet; only applyConfigList replaces it, and nothing
     * here resets it.
     */
    private int timeoutMs = -1;
    // null until first loaded from the cache
    private Integer storedLimit = null;
    /**
     * Opened once in the constructor from MmkvManager; it holds both the raw config JSON and the
     * stored limit.
     */
    private final MMKV cache;
    /**
     * The holder class delays building the singleton until getInstance first touches it, and class
     * initialization guarantees a single construction.
     */
    public static final class InstanceHolder {
        private final static AdSettings instance = new AdSettings();

        private InstanceHolder() {
        }

        public static AdSettings getInstance() {
            return instance;
        }
    }

    /**
     * Sets the timeout to seconds times 1000 for each config that has any user group accepted by
     * AdCodeUtils.containsCode. The break leaves only the inner loop, so a later matching config
     * overrides an earlier one: timeouts 5 and 8, both matching, give 8000. Configs with no match
     * leave the previous value, and a timeout above about 2147483 seconds overflows int.
     */
    private void applyConfigList(List<AdLoadController.AdGroupConfig> configs) {
        Iterator<AdLoadController.AdGroupConfig> iterator = configs.iterator();

        while (iterator.hasNext()) {
            AdLoadController.AdGroupConfig cfg = iterator.next();
            String[] codes = cfg.getUserGroups();
            String[] arr$ = codes;
            int len$ = codes.length;

            for (int i$ = 0; i$ < len$; ++i$) {
                String code = arr$[i$];
                if (AdCodeUtils.containsCode(code)) {
                    this.timeoutMs = cfg.timeout * 1000;
                    break;
                }
            }
        }
    }

    /**
     * Saves the unparsed JSON so getTimeoutMs can rebuild the timeout later; failed writes are
     * dropped.
     */
    private void saveRawJson(String cfg) {
        try {
            this.cache.encode(listKey, cfg);
        } catch (Exception e) {}

    }

    private AdSettings() {
        this.cache = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdSettings getInstance() {
        return AdSettings.InstanceHolder.getInstance();
    }

    /**
     * While the field is still -1, every call re-reads and parses the stored JSON, so a list with
     * no matching group costs one parse per call; parse errors are swallowed.
     */
    public int getTimeoutMs() {
        if (this.timeoutMs == -1) {
            String json = this.cache.decodeString(listKey, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<AdLoadController.AdGroupConfig> configs = JSON.parseArray(json, AdLoadController.AdGroupConfig.class);
                    if (configs != null) {
                        this.applyConfigList(configs);
                    }
                } catch (Exception e) {}
            }
        }

        // If no group matched anywhere, the 12000 ms default is returned.
        if (this.timeoutMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return 12000;
        } else {
            String tempMill = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});
            return this.timeoutMs;
        }
    }

    /**
     * Reads the int under timeoutKey once, with -1 when absent, and then serves the cached field.
     */
    public int getStoredLimit() {
        if (this.storedLimit == null) {
            this.storedLimit = this.cache.decodeInt(timeoutKey, -1);
        }

        return this.storedLimit;
    }

    /**
     * Null or empty input is ignored. Otherwise the timeout is updated synchronously, and the raw
     * string is saved afterwards even when parsing threw, so text that fails to parse can be
     * stored and parsed again by getTimeoutMs.
     */
    public void updateConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                List<AdLoadController.AdGroupConfig> configs = JSON.parseArray(json, AdLoadController.AdGroupConfig.class);
                if (configs != null) {
                    this.applyConfigList(configs);
                }
            } catch (Exception e) {}

            BackgroundExecutor2.getInstance().execute(() -> AdSettings.this.saveRawJson(json));
        }

    }

    /**
     * The field is set before the store, so getStoredLimit returns the new value at once.
     */
    public void setStoredLimit(int value) {
        this.storedLimit = value;
        this.cache.encode(timeoutKey, value);
    }
}
