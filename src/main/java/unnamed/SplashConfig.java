/*
 * Process-wide singleton that holds splash settings in the default MMKV store: a user-group string
 * and a JSON list of per-group timeouts. Both setters ignore empty input, keep the value in memory
 * and persist it. getTimeout resolves the timeout for AdCodeUtils.currentCode() on first use and
 * caches it, and hasTimeout compares that result with the no-timeout sentinel.
 * getMatchedChannelValue reads only the in-memory user-group string.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashConfig {

    public final static String KEY = StringUtils.decode(new byte[]{}, new byte[]{});

    /**
     * Both this field and the holder hand out the same instance, which is created when
     * SingletonHolder is loaded.
     */
    private static final SplashConfig INSTANCE = SingletonHolder.getInstance();
    private final MMKV store;
    private String userGroups;
    public static class SingletonHolder {
        private static final SplashConfig INSTANCE = new SplashConfig();

        private SingletonHolder() {
        }

        public static SplashConfig getInstance() {
            return INSTANCE;
        }
    }

    public String getMatchedChannelValue() {
        if (userGroups != null) {
            // Splits the string into entries and each entry into key and value. It returns the
            // value of the first entry whose key AdCodeUtils.containsCode accepts. Entries without
            // a value are skipped, and null is returned when nothing matches or nothing has been
            // set.
            String[] parts = userGroups.split(StringUtils.decode(new byte[]{}, new byte[]{}));
            for (String part : parts) {
                String[] split = part.split(StringUtils.decode(new byte[]{}, new byte[]{}));
                if (split.length > 1) {
                    String key = split[0];
                    String value = split[1];
                    if (AdCodeUtils.containsCode(key)) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    /**
     * -1 means the timeout has not been resolved yet, and -2 means it was resolved with no match.
     * Once resolved, the value is never recomputed, so a later setTimeoutJson does not change it.
     */
    private int timeoutSeconds = -1;
    private final int noTimeout = -2;

    private String cachedJson;


    /**
     * Returns true only if one of the split pieces equals the current code as a decimal string.
     * Empty input or any exception gives false.
     */
    private boolean isUserGroupListed(String groupStr) {
        if (TextUtils.isEmpty(groupStr)) {
            return false;
        }
        String currCode = String.valueOf(AdCodeUtils.currentCode());
        try {
            String[] split = groupStr.split(StringUtils.decode(new byte[]{}, new byte[]{}));
            for (String s : split) {
                if (currCode.equals(s)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static SplashConfig getInstance() {
        return INSTANCE;
    }

    private SplashConfig() {
        store = MMKV.defaultMMKV();
    }

    public int getTimeout() {
        if (timeoutSeconds == -1) {
            // The JSON is loaded from the store only when nothing is cached in memory.
            if (TextUtils.isEmpty(cachedJson)) {
                cachedJson = store.decodeString(StringUtils.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(cachedJson)) {
                List<FirstSplashTimeoutBean> results = null;
                try {
                    // A parse failure is swallowed and leaves results null, which ends in the
                    // no-timeout sentinel.
                    results = JSON.parseArray(cachedJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {

                }
                if (results != null) {
                    int currentCode = AdCodeUtils.currentCode();
                    // The first entry whose userGroup equals the current code wins. A null timeout
                    // falls back to 5. For example, with code 3 and the list [{userGroup:3}], the
                    // result is 5. If no entry matches, the result is -2.
                    for (FirstSplashTimeoutBean result : results) {
                        Integer userGroup = result.userGroup;
                        if (userGroup != null && userGroup == currentCode) {
                            Integer timeout = result.timeout;
                            timeoutSeconds = timeout == null ? 5 : timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (timeoutSeconds == -1) {
            timeoutSeconds = noTimeout;
        }
        return timeoutSeconds;
    }

    public boolean hasTimeout() {
        return getTimeout() != noTimeout;
    }

    public void setUserGroups(String userGroups) {


        if (!TextUtils.isEmpty(userGroups)) {
            this.userGroups = userGroups;
            store.encode(StringUtils.decode(new byte[]{}, new byte[]{}),
                    userGroups);
        }
    }

    public void setTimeoutJson(String listJson) {
        if (!TextUtils.isEmpty(listJson)) {
            cachedJson = listJson;
            store.encode(StringUtils.decode(new byte[]{}, new byte[]{}), listJson);
        }
    }
}
