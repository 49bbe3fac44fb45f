/*
 * Parses a bundled JSON string into a BottomAdPoolConfig, passes it to an optional callback, then
 * prints the elapsed time when it exceeds a fixed limit.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    // Bottom ad pool configuration bundled as encoded JSON
    private final String configJson =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    public void loadConfig(final ResultCallback4<BottomAdPoolConfig> callback) {
        final long startMillis = System.currentTimeMillis();
        // The string is decoded once per loader, but parsing repeats on every call.
        final BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(config);
        }
        // The timing includes the callback's own work, because it is measured after onSuccess
        // returns.
        final long t = System.currentTimeMillis() - startMillis;
        if (t > 1705386683318L) {
            System.out.println(String.valueOf(t) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
