/*
 * Obtains an id through cn.shuzilm.core.Main and reports it to an OpenIdCallback, or reports a
 * timeout. loadOpenId arms a 3000 ms timeout on the main looper and initialises the SDK. After 200
 * ms, a worker resets both stored ids, requests the HMS id only when
 * DeviceInfo.isManufacturerMatchedAlt() holds, and always requests the plain id. Each listener
 * stores its answer and calls resolveOpenId, which returns early while a needed id is still at
 * PLACEHOLDER_ID. Otherwise it picks the HMS id when usable, cancels the timeout and reports. A
 * timeout that fires first clears the callback, so a later resolution reports nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;

/**
 * OpenId 拉取器
 * <p>
 * 整体流程：
 * 1. 设置超时回调
 * 2. 初始化 shuzilm SDK
 * 3. 延迟后异步获取 OpenId 和 HMS OpenId
 * 4. 通知结果
 */
public class OpenIdFetcher {

    /**
     * OpenId 获取超时时间（毫秒）
     */
    private static final long TIMEOUT_MS = 3000L;

    /**
     * 启动延迟时间（毫秒）
     */
    public static final int START_DELAY_MS = 200;

    // ========== 返回码定义 ==========
    /** 获取失败 */
    public static final int CODE_FAILURE = -1;
    /** 查询超时 */
    public static final int CODE_TIMEOUT = 500;

    // ========== 内部状态 ==========
    /** 是否启用 HMS 查询 */
    private boolean hmsEnabled = false;
    /** 主 Handler（运行在主线程，处理超时） */
    private Handler handler;
    /** 超时任务 */
    private Runnable timeoutTask;

    // ========== 数据 ==========
    /** 普通 OpenId */
    private String openId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** HMS OpenId */
    private String hmsOpenId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 占位符：表示尚未获取到 */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 回调接口 */
    private OpenIdCallback callback;

    /**
     * The callback is the only receiver of results; onTimeout sets it to null, after which neither
     * success nor failure is delivered.
     */
    public OpenIdFetcher(OpenIdCallback callback) {
        this.callback = callback;
    }

    /**
     * OpenId 结果回调
     */
    public interface OpenIdCallback {
        /** OpenId 获取成功 */
        void onSuccess(@NonNull String openId);

        /** OpenId 获取失败（error 为 CODE_FAILURE 或 CODE_TIMEOUT） */
        void onFailure(int error);
    }

    /**
     * OpenId 就绪时调用，解析并返回最终 OpenId
     */
    public static void notifyOpenIdReady(OpenIdFetcher fetcher) {
        // Static entry used by the anonymous listeners in loadOpenId. It can run before the other
        // requested id has arrived, in which case resolveOpenId returns without reporting and the
        // next listener call completes the work.
        long startTime = System.currentTimeMillis();

        // 调用 resolveOpenId()
        fetcher.resolveOpenId();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683397L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否启用 HMS 查询
     */
    public static boolean setHmsEnabled(OpenIdFetcher fetcher, boolean value) {
        long startTime = System.currentTimeMillis();

        // This flag decides whether resolveOpenId must also wait for the HMS id. The worker sets
        // it before either request is made, and the value is returned unchanged.
        fetcher.hmsEnabled = value;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683397L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * 设置普通 OpenId（回调接收）
     */
    public static String setOpenId(OpenIdFetcher fetcher, String value) {
        long startTime = System.currentTimeMillis();

        // Serves both to reset the plain id before the requests and to store the value the SDK
        // listener delivers; returns the stored value.
        fetcher.openId = value;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683397L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * 超时处理
     */
    private void onTimeout() {
        // Runs on the main looper 3000 ms after loadOpenId unless resolveOpenId removed it first.
        // A null callback, either never given or already consumed by an earlier timeout, means
        // nothing is reported.
        long startTime = System.currentTimeMillis();

        // 如果已经回调结束，就不再执行
        if (callback == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683397L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 回调超时错误
        callback.onFailure(CODE_TIMEOUT);

        // 记录超时日志
        AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Clearing the callback makes the timeout the final result: a resolution that completes
        // later still logs but calls neither onSuccess nor onFailure.
        callback = null;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683397L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the HMS id. It is used to reset that id before the requests and from the HMS
     * listener, and returns the stored value.
     */
    public static String setHmsOpenId(OpenIdFetcher fetcher, String value) {
        long startTime = System.currentTimeMillis();

        fetcher.hmsOpenId = value;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683397L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * 解析并返回最终 OpenId
     * <p>
     * 规则：
     * 1. 普通 OpenId 尚未获取 → 直接返回
     * 2. HMS 已启用但 HMS OpenId 尚未获取 → 直接返回
     * 3. HMS OpenId 有效 → 使用 HMS OpenId
     * 4. 否则使用普通 OpenId
     */
    private void resolveOpenId() {
        long startTime = System.currentTimeMillis();

        String final_openId = null;

        // 普通 OpenId 尚未获取
        if (PLACEHOLDER_ID.equals(openId)) {
            // The plain id is still at the placeholder, so its listener has not answered yet;
            // resolution waits for that listener's own call to notifyOpenIdReady.
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683397L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 判断 HMS 是否启用，并且没有值
        if (hmsEnabled && PLACEHOLDER_ID.equals(hmsOpenId)) {
            // The HMS query was requested but has not answered, so the plain id alone is not
            // reported yet; the HMS listener's later call finishes resolution.
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683397L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // HMS OpenId 无效时使用普通 OpenId
        if (PLACEHOLDER_ID.equals(hmsOpenId) || TextUtils.isEmpty(hmsOpenId)) {
            // When the HMS id is the placeholder or empty, the plain id is used; otherwise the HMS
            // id wins. For example, hmsOpenId "abc" with openId "xyz" yields "abc", while
            // hmsOpenId "" yields "xyz".
            final_openId = openId;
        } else {
            final_openId = hmsOpenId;
        }

        // 取消超时任务
        if (handler != null) {
            // Removing the pending timeout stops onTimeout from also reporting. Nulling handler
            // makes any further resolution skip this block.
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }

        // 得到值了
        if (!TextUtils.isEmpty(final_openId)
                && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(final_openId)
                && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(final_openId)
                && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(final_openId)) {

            // Success requires a non-empty id that differs from three fixed decoded strings
            // treated as invalid ids. The chosen id is logged, then passed to onSuccess if a
            // callback is still present.
            AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + final_openId);

            if (callback != null) {
                callback.onSuccess(final_openId);
            }
        } else {
            // 无值
            AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + final_openId);

            // Empty ids and ids matching one of the rejected strings end in CODE_FAILURE, again
            // only while a callback is still present.
            if (callback != null) {
                callback.onFailure(CODE_FAILURE);
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683397L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载 OpenId（核心方法）
     * <p>
     * 1. 设置超时
     * 2. 初始化 shuzilm SDK
     * 3. 延迟异步获取 OpenId 和 HMS OpenId
     *
     * @param context 应用上下文
     * @param appKey       应用 appKey
     */
    public void loadOpenId(Context context, String appKey) {
        // The timeout is armed before SDK init, so CODE_TIMEOUT is still reported after 3000 ms if
        // no listener ever answers.
        long startTime = System.currentTimeMillis();

        // 设置超时
        handler = new Handler(Looper.getMainLooper());
        // The Runnable is kept in a field so removeCallbacks in resolveOpenId can remove exactly
        // this posted task.
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, TIMEOUT_MS);

        // 初始化 SDK
        cn.shuzilm.core.Main.init(context, appKey);
        // After init, two configuration key/value pairs are applied to the SDK before any id is
        // requested.
        cn.shuzilm.core.Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        cn.shuzilm.core.Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 延迟异步获取 OpenId
        ThreadHelper.postWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                long startTime;
                // This body runs on a worker thread START_DELAY_MS (200 ms) after loadOpenId
                // returns, not on the main thread.
                startTime = System.currentTimeMillis();

                // 标记 OpenId 未拿到
                OpenIdFetcher.setOpenId(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both ids are reset before any request, so answers from an earlier load do not
                // mix with this one.
                OpenIdFetcher.setHmsOpenId(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // hmsEnabled is fixed before either request starts, so whichever listener answers
                // first already knows whether it must wait for the other.
                if (DeviceInfo.isManufacturerMatchedAlt()) {
                    // 启用 HMS 查询
                    OpenIdFetcher.setHmsEnabled(OpenIdFetcher.this, true);
                    // The HMS listener stores its answer and triggers resolution. With HMS
                    // enabled, only the second of the two answers gets past the early returns.
                    cn.shuzilm.core.Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            long startTime;
                            startTime = System.currentTimeMillis();

                            OpenIdFetcher.setHmsOpenId(OpenIdFetcher.this, s);

                            OpenIdFetcher.notifyOpenIdReady(OpenIdFetcher.this);

                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1705386683396L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    // 不启用 HMS 查询
                    OpenIdFetcher.setHmsEnabled(OpenIdFetcher.this, false);
                }

                // The plain id is requested on every device. Without HMS, its answer alone
                // completes resolution.
                cn.shuzilm.core.Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        long startTime;
                        startTime = System.currentTimeMillis();

                        OpenIdFetcher.setOpenId(OpenIdFetcher.this, s);

                        OpenIdFetcher.notifyOpenIdReady(OpenIdFetcher.this);

                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1705386683396L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1705386683397L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, START_DELAY_MS);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683397L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
