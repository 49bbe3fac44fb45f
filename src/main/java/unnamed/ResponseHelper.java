/*
 * Provides one static handler for a WeChat SDK response. It returns immediately without touching
 * the callback or the response, wrapped in the same slow-call timing check that CachedAd uses.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信回调工具类
 */
public final class ResponseHelper {

    /**
     * 微信响应的回调处理，目前不做任何事
     */
    public static void handleResponse(LoginCallback2 callback, BaseResp resp) {
        final long _methodStartTime = System.currentTimeMillis();
        try {
            return;
        } finally {
            final long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > SLOW_THRESHOLD_MS) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * This class keeps its own copy of the threshold rather than sharing CachedAd's private
     * constant.
     */
    private static final long SLOW_THRESHOLD_MS = 1705386683572L;
}
