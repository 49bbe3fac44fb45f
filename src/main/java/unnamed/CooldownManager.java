/*
 * Handles a phone login and a cooldown query through ApiClient, keeping results in a key-value
 * store obtained from MmkvFactory. Login saves the returned token. The cooldown query records the
 * elapsed-realtime moment of its success, which getRemainingSeconds later turns into seconds left
 * in a 60-second window. Both requests answer through one DownloadCallback, and failures go
 * through reportError with an empty response object. The single instance is reached through
 * getInstance.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class CooldownManager {

  /**
   * TOKEN_KEY holds the login token, read by getToken. TIME_KEY holds the last successful cooldown
   * query time, read by remainingSeconds.
   */
  private static final String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * ✨ 登录成功同步方法
   */
  private void onSuccessResponse(String phone, Callbacks.DownloadCallback callback, JSONObject response) {
    String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // The upload result and any upload error are ignored, and the caller's callback fires without
    // waiting for the upload.
    AppSdk.getInstance().uploadToken(token, new Callbacks.SuccessListener() {
      public void onTokenUploaded(String result) {
        // 上报结果无需处理
      }

      @Override
      public void onSuccess(Object result) {
        onTokenUploaded((String) result);
      }
    }, new RequestCallbacks.ErrorListener() {
      @Override
      public void onFailure(VolleyError error) {
        // 上报失败不影响登录结果
      }
    });

    // The token is stored regardless of how the upload turns out.
    MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(TOKEN_KEY, token);

    if (callback != null) {
      callback.onComplete(true,
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          response);
    }
  }

  /**
   * ⏱ 查询冷却的回调（异步）
   */
  private void onRemainingCallback(Callbacks.DownloadCallback callback, JSONObject response) {
    // elapsedRealtime counts milliseconds since boot and does not move with wall-clock changes.
    long now = SystemClock.elapsedRealtime();

    // Only a successful query writes the timestamp, so a failed query leaves the previous cooldown
    // start in place.
    MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .encode(TIME_KEY, now);

    if (callback != null) {
      callback.onComplete(
          true,
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          response
      );
    }
  }

  private void reportError(VolleyError error, Callbacks.DownloadCallback callback) {
    // 解析 VolleyError 中的内容
    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
    String message = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Only a YGServerError replaces the default code and message with the server's. Any other
    // VolleyError keeps the defaults.
    if (error instanceof YGServerError serverError) {
      code = String.valueOf(serverError.getErrorCode());
      message = serverError.getMessage();
    }

// 构建 response 对象
    JSONObject response = new JSONObject();

// 回调通知失败
    if (callback != null) {
      // A failure always carries an empty JSONObject rather than server data.
      callback.onComplete(
          false,
          code,
          message,
          response
      );
    }
  }

  private long remainingSeconds(long intervalSeconds) {
    // A zero or negative interval falls back to 60 seconds.
    long interval = intervalSeconds <= 0 ? 60 : intervalSeconds;

    long last = MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .decodeLong(TIME_KEY, 0);

    // A stored 0 means no successful query was recorded, so there is no cooldown.
    if (last == 0) return 0;

    long now = SystemClock.elapsedRealtime();
    long elapsed = now - last;
    // A non-positive gap, such as after a reboot resets the clock below the saved value, gives no
    // cooldown.
    if (elapsed <= 0) return 0;

    // For example, with a 60 s interval and 15500 ms elapsed, ceil((60000 - 15500) / 1000) =
    // ceil(44.5) = 45 seconds.
    long result = (long) Math.ceil((interval * 1000.0 - elapsed) / 1000.0);

    // Once the interval has passed, e.g. 70000 ms gives -10, the result is clamped to 0.
    return result >= 0 ? result : 0;
  }

  private void onRequestError(Callbacks.DownloadCallback callback, VolleyError error) {
    reportError(error, callback);
  }

  public static CooldownManager getInstance() {
    return SingletonHolder.get();
  }

  private void onRequestFailed(Callbacks.DownloadCallback callback, VolleyError error) {
    reportError(error, callback);
  }

  public long getRemainingSeconds() {
    return remainingSeconds(60);
  }

  public String getToken() {
    // An empty string is returned when no token has been stored.
    return MmkvFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(TOKEN_KEY, "");
  }

  /**
   * ✨ 登录：提交后在成功回调中保存 token
   */
  public void login(String phone, String captcha, Callbacks.DownloadCallback callback) {
    // A new ApiClient is built for each call from the application returned by AppSdk.getApp.
    ApiClient client = new ApiClient(AppSdk.getApp());
    client.submit(phone, captcha,
        (response) -> onSuccessResponse(phone, callback, response),
        (error) -> onRequestError(callback, error)
    );
  }

  public boolean hasToken() {
    // TextUtils.isEmpty covers both null and an empty string.
    return !TextUtils.isEmpty(getToken());
  }

  /**
   * ⏱ 查询方法（异步获取数据，通过 DownloadCallback 返回）
   */
  public void fetchCooldown(String phone, Callbacks.DownloadCallback callback) {
    ApiClient client = new ApiClient(AppSdk.getApp());
    client.query(phone,
        (response) -> onRemainingCallback(callback, response), // 异步通知用户数据
        (error) -> onRequestFailed(callback, error)
    );
  }

  private CooldownManager() {}

  /**
   * JVM class initialization creates INSTANCE once, on the first call to get().
   */
  public static final class SingletonHolder {
    private static final CooldownManager INSTANCE = new CooldownManager();

    private SingletonHolder() {}

    public static CooldownManager get() {
      return INSTANCE;
    }
  }
}
