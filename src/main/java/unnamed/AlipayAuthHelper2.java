/*
 * Signs users in and takes payments through the Alipay SDK. Login first checks UserAccountService
 * and, if a user is already signed in, finishes at once with the stored Alipay user id. Otherwise
 * startLogin fetches an auth string from the server through authClient, and handleAuthInfo may add
 * a suffix to it. runAuthAsync then runs AuthTask on a background thread, and the outcome is
 * posted to the main thread, reported back to the server and given to the listener. Payment runs
 * PayTask on a background thread and maps its result map onto ResultCallback3 codes. authClient is
 * assigned only in setApplication, which must therefore run first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares one AdReportRequest and the last login timestamp across calls. Blocking SDK work runs off
 * the caller's thread, and most results reach listeners through ThreadHelper.postToMainThread.
 */
public class AlipayAuthHelper2 extends BaseAppDelegate implements LoginPayService {

	/**
	 * Tag passed to AppLogger when startLogin drops a repeated request.
	 */
	private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Stays null until setApplication runs, so login, or the report after a successful auth,
	 * throws NullPointerException if either comes first.
	 */
	private AdReportRequest authClient;
	/**
	 * Epoch millis of the last login request sent to the server; zero means none has been sent
	 * yet.
	 */
	private long lastLoginTime;

	/**
	 * Static forwarder that lets the anonymous callbacks reach the private sendAuthEvent; it
	 * passes the arguments through unchanged.
	 */
	public static void sendAuthEventLogged(AlipayAuthHelper2 helper, boolean result, String msg, String appId, String appUID) {
		final long cST = System.currentTimeMillis();
		helper.sendAuthEvent(result, msg, appId, appUID);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Called only from runAuthAsync on a background thread, because authV2 blocks until the Alipay
	 * flow returns. Every listener call from here is posted to the main thread.
	 */
	private void runAlipayAuth(final Activity activity, String authInfo, final TaskListener listener) {
		final long cST = System.currentTimeMillis();
		try {
			// Probes for a class by name; if it is absent, the ClassNotFoundException branch
			// reports failure and AuthTask is never built.
			Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Both branches send result code 1 and differ only in the message, which depends on
			// AppUtils3.canResolveUri; the auth goes ahead either way.
			if (AppUtils3.canResolveUri(
					activity.getApplicationContext())) {
				sendAuthResultEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
			} else {
				sendAuthResultEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
			}
			AuthTask authTask = new AuthTask(activity);
			// Blocks this background thread until the SDK hands back its raw result map.
			final Map<String, String> authResult = authTask.authV2(authInfo, true);
			ThreadHelper.postToMainThread(new Runnable() {
				@Override
				public void run() {
					final long cST = System.currentTimeMillis();
					// Wraps the raw map; the value from getOpenId is compared with a fixed string
					// to decide success.
					AuthUserInfo userInfo = new AuthUserInfo(authResult, true);
					String appId = userInfo.getOpenId();
					AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
					// On a match, a code 2 event is sent and the result is reported to the server;
					// otherwise the listener gets onError with appId appended and a code 3 event
					// is sent.
					if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId)) {
						String aliId = userInfo.getNickname();
						String headImgUrl = userInfo.getHeadImageUrl();
						// The head image URL goes in the event's appId slot and the nickname in
						// its appUID slot; the later sendAuthEventLogged calls use the same order.
						AlipayAuthHelper2.sendAuthResultEventLogged(AlipayAuthHelper2.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), headImgUrl, aliId);
						// The listener completes only after this server report returns, not when
						// the SDK returns.
						AlipayAuthHelper2.getAuthClient(AlipayAuthHelper2.this).postReportWithListener(aliId, headImgUrl, new Callbacks.SuccessListener<JSONObject>() {
							@Override
							public void onSuccess(JSONObject response) {
								final long cST = System.currentTimeMillis();
								// The same headImgUrl value becomes both the stored app id and the
								// name of the result handed to the listener.
								ModuleRegistry.getModule(UserAccountService.class).setAppId(headImgUrl);
								NamedItem result = new NamedItem();
								result.setName(headImgUrl);
								listener.onTaskFinished(result);
								String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
								AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
								AlipayAuthHelper2.sendAuthEventLogged(AlipayAuthHelper2.this, true, msg, headImgUrl, aliId);
								final long cET = System.currentTimeMillis();
								final long diffTime = cET - cST;
								
								if(diffTime > 1705386683752L){
								
								System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
								
								}
								
							}

						}, new Callbacks.ErrorListener() {
							@Override
							public void onError(VolleyError error) {
								final long cST = System.currentTimeMillis();
								// The message carries the VolleyError's toString, and the same
								// text goes to the listener and to a failed auth event.
								String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
										+ error.toString();
								AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
								listener.onError(msg);
								AlipayAuthHelper2.sendAuthEventLogged(AlipayAuthHelper2.this,
										false, msg, headImgUrl, aliId);
								final long cET = System.currentTimeMillis();
								final long diffTime = cET - cST;
								
								if(diffTime > 1705386683752L){
								
								System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
								
								}
								
							}
						});
					} else {
						// The event message is formatted with appId and the union id, while the
						// listener receives a different message that carries only appId.
						String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appId, userInfo.getUnionId());
						listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
						AlipayAuthHelper2.sendAuthResultEventLogged(AlipayAuthHelper2.this, 3, msg, null, null);
					}
					final long cET = System.currentTimeMillis();
					final long diffTime = cET - cST;
					
					if(diffTime > 1705386683752L){
					
					System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					
					}
					
				}
			});
		} catch (ClassNotFoundException e) {
			// Posted to the main thread like the success path, so the listener is called on the
			// same thread in both cases.
			ThreadHelper.postToMainThread(new Runnable() {
				@Override
				public void run() {
					final long cST = System.currentTimeMillis();
					String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
					listener.onError(msg);
					AlipayAuthHelper2.sendAuthResultEventLogged(AlipayAuthHelper2.this, 3, msg, null, null);
					final long cET = System.currentTimeMillis();
					final long diffTime = cET - cST;
					
					if(diffTime > 1705386683752L){
					
					System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					
					}
					
				}
			});
		}
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Builds a JSON object holding the boolean result and the message, and adds appId and appUID
	 * only when non-empty; TextUtils.isEmpty treats null and "" alike. A JSONException is printed,
	 * and whatever keys were already put are still sent.
	 */
	private void sendAuthEvent(boolean result, String msg, String appId, String appUID) {
		final long cST = System.currentTimeMillis();
		JSONObject data = new JSONObject();
		try {
			data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
			data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
			if (!TextUtils.isEmpty(appId)) {
				data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
			}
			if (!TextUtils.isEmpty(appUID)) {
				data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appUID);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AppSdk.sendEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Static getter so the inner classes can reach authClient; it returns null before
	 * setApplication.
	 */
	public static AdReportRequest getAuthClient(AlipayAuthHelper2 helper) {
		final long cST = System.currentTimeMillis();
		final AdReportRequest retur = helper.authClient;
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		return retur;
	}

	/**
	 * Like sendAuthEvent but with an integer code and one extra fixed key and value. Codes used
	 * here: 1 when an auth task starts, 2 when the SDK reports success, 3 on any auth failure.
	 */
	private void sendAuthResultEvent(int retCode, String msg, String appId, String appUID) {
		final long cST = System.currentTimeMillis();
		JSONObject data = new JSONObject();
		try {
			data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retCode);
			data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
			data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (!TextUtils.isEmpty(appId)) {
				data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
			}
			if (!TextUtils.isEmpty(appUID)) {
				data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appUID);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AppSdk.sendEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Static forwarder to sendAuthResultEvent for the inner classes.
	 */
	public static void sendAuthResultEventLogged(AlipayAuthHelper2 helper, int retCode, String msg, String appId, String appUID) {
		final long cST = System.currentTimeMillis();
		helper.sendAuthResultEvent(retCode, msg, appId, appUID);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Runs on a background thread started by pay, and payV2 blocks it. The result is handled on
	 * the main thread, but the ClassNotFoundException branch calls onFailure directly on this
	 * background thread.
	 */
	private void runAlipayPay(final Activity activity, final String payInfo, final ResultCallback3 callback, final String payType) {
		final long cST = System.currentTimeMillis();
		try {
			Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			PayTask aliPay = new PayTask(activity);
			final Map<String, String> payResult = aliPay.payV2(payInfo, true);
			ThreadHelper.postToMainThread(new Runnable() {
				@Override
				public void run() {
					final long cST = System.currentTimeMillis();
					// A null map gives code 502. Otherwise a fixed status value means success, and
					// any other status is read as an integer code.
					if (payResult != null) {
						String returnMode = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
						String returnMsg = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(returnMode)) {
							callback.onSuccess();
						} else {
							try {
								// For example, a status of "123" gives onFailure(123, returnMsg).
								// A null or non-numeric status makes parseInt throw, and the
								// callback gets code 500 instead.
								int retCode = Integer.parseInt(returnMode);
								callback.onFailure(retCode, returnMsg);
							} catch (Exception e) {
								callback.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
							// Only after a non-success result, one field of the map goes to
							// cacheAuthInfo. Any exception there is swallowed, so the callback
							// already invoked is unaffected.
							try {
								AlipayAuthHelper2.cacheAuthInfoLogged(AlipayAuthHelper2.this,
										payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{})), payType);
							} catch (Exception e) {
							}
						}
					} else {
						callback.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					final long cET = System.currentTimeMillis();
					final long diffTime = cET - cST;
					
					if(diffTime > 1705386683751L){
					
					System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
					
					}
				}
			});
		} catch (ClassNotFoundException e) {
			callback.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Moves runAlipayAuth off the caller's thread and returns at once.
	 */
	private void runAuthAsync(final Activity activity, final String authInfo, final TaskListener listener) {
		final long cST = System.currentTimeMillis();
		BackgroundExecutor.execute(() -> runAlipayAuth(activity, authInfo, listener));
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Notifies the listener first, then sends a code 3 event, both on the caller's thread.
	 */
	private void failAuth(final String msg, TaskListener listener) {
		final long cST = System.currentTimeMillis();
		listener.onError(msg);
		sendAuthResultEvent(3, msg, null, null);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Builds a new authClient on every call, dropping any earlier one.
	 */
	@Override
	public void setApplication(Application application) {
		final long cST = System.currentTimeMillis();
		super.setApplication(application);
		authClient = new AdReportRequest(this.application);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	@Override
	public void openUrl(Context context, String url) {
		final long cST = System.currentTimeMillis();
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	@Override
	public void login(final Activity activity, final boolean showToast, final TaskListener listener) {
		final long cST = System.currentTimeMillis();
		UserAccountService loginService = ModuleRegistry.getModule(UserAccountService.class);
		if (loginService.isLoggedIn()) {
			sendAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), loginService
					.getUserInfo().getAliUserId(), null);
			NamedItem association = new NamedItem();
			association.setName(loginService.getUserInfo().getAliUserId());
			listener.onTaskFinished(association);
			final long cET = System.currentTimeMillis();
			final long diffTime = cET - cST;
			
			if(diffTime > 1705386683752L){
			
			System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			
			}
			
			return;
		}
		startLogin(activity, showToast, listener);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Drops any request made less than a second after the last accepted one. For example, a call
	 * at t=5000 proceeds and records 5000, a call at 5600 is logged and dropped because 600 <
	 * 1000, and a call at 6100 proceeds. A dropped call's listener is never called.
	 */
	private void startLogin(final Activity activity, final boolean showToast, final TaskListener listener) {
		final long cST = System.currentTimeMillis();
		// ignore repeated login requests within one second
		if (lastLoginTime != 0 && System.currentTimeMillis() - lastLoginTime < 1000) {
			AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		
			final long cET = System.currentTimeMillis();
			final long diffTime = cET - cST;
			
			if(diffTime > 1705386683752L){
			
			System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			
			}
			
			return;
		}
		// Recorded before the network call, so a repeat made while that request is still pending
		// is also dropped within the window.
		lastLoginTime = System.currentTimeMillis();
		// The server reply goes to handleAuthInfo and a network error to onAuthInfoError.
		authClient.postJsonWithListener(new Callbacks.SuccessListener<JSONObject>() {
			@Override
			public void onSuccess(JSONObject response) {
				handleAuthInfo(showToast, activity, listener, response);
			}

		}, new Callbacks.ErrorListener() {
			@Override
			public void onError(VolleyError error) {
				onAuthInfoError(listener, error);
			}

		});
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Discards the VolleyError details and fails with a fixed message.
	 */
	private void onAuthInfoError(TaskListener listener, VolleyError error) {
		final long cST = System.currentTimeMillis();
		failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Parses payInfo as JSON and reads a string from a nested object. The whole payInfo is posted
	 * with payType unless that string equals a fixed value. Null or empty input is skipped, and
	 * malformed JSON or missing keys throw JSONException, which is printed, so nothing is posted.
	 */
	private void cacheAuthInfo(String payInfo, String payType) {
		final long cST = System.currentTimeMillis();
		if (!TextUtils.isEmpty(payInfo)) {
			JSONObject payInfoJson;
			try {
				payInfoJson = new JSONObject(payInfo);
				String aliUserId = payInfoJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
						.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(aliUserId)) {
					authClient.postReport(payInfo, payType);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	public static void cacheAuthInfoLogged(AlipayAuthHelper2 helper, String payInfo, String payType) {
		final long cST = System.currentTimeMillis();
		helper.cacheAuthInfo(payInfo, payType);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	/**
	 * Expects the auth string under a fixed key and decodes it with ResultFormatter.decodeString
	 * before use. A null response, a missing key or a JSONException all end in failAuth, and only
	 * a good string reaches runAuthAsync.
	 */
	private void handleAuthInfo(boolean showToast, final Activity activity, final TaskListener listener, JSONObject response) {
		final long cST = System.currentTimeMillis();
		try {
			if (null != response && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				String payInfo = response.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
				payInfo = ResultFormatter.decodeString(payInfo);
				// A suffix is added only when the marker is absent, so a string that already has
				// it passes through unchanged; showToast picks which of two suffixes is used.
				if (!payInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					if (showToast) {
						payInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
					} else {
						payInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
					}
				}
				runAuthAsync(activity, payInfo, listener);
			} else {
				failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			failAuth(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
		}
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

	@Override
	public void pay(final Activity activity, final String payInfo, String payType, final ResultCallback3 callback) {
		final long cST = System.currentTimeMillis();
		Runnable target = new Runnable() {
			@Override
			public void run() {
				runAlipayPay(activity, payInfo, callback, payType);
			}
		};
		BackgroundExecutor.execute(target);
		final long cET = System.currentTimeMillis();
		final long diffTime = cET - cST;
		
		if(diffTime > 1705386683752L){
		
		System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		
		}
		
	}

}
