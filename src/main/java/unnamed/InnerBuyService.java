/*
 * Implements the in-app purchase functions on top of ApiClient. Each public call sends a request
 * and turns the JSON reply, or a VolleyError, into a call on the caller's success callback or, as
 * an AdResult, on the ResultCallback7 error callback. Account id, token and fetch time are cached
 * both in fields and in an MMKV store that the constructor loads; queryAccountInfo, verifyCode and
 * saveCache write them back. Purchases hand the order reply to OrderResponseHandler, which reaches
 * private state through the public static accessors at the bottom. setUserId should run before
 * getUserList, purchase and signPurchase, since they send the userId field as it stands.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    /**
     * Store name and key names used by saveCache and clearCache; the constructor, queryAccountInfo
     * and verifyCode decode their own store and key names inline instead.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyCachedId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyCacheTimestamp = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyUserId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by setUserId. It is null until then and is sent as is with list, order and verify
     * requests.
     */
    private String userId;
    private Application application;
    /**
     * Token from the last account query or from a successful verifyCode. The empty string means
     * none, and then verifyCode asks the server instead of comparing locally.
     */
    private String cachedToken;
    private ApiClient apiClient;
    /**
     * Positive once an account id is known; while it is above zero, queryAccountInfo answers from
     * memory without a request.
     */
    private long cachedId;
    /**
     * Time of the last successful server fetch in queryAccountInfo, in milliseconds; 0 means no
     * fetch is recorded.
     */
    private long cacheTimestamp;
    /**
     * User key read from the store at construction. queryAccountInfo compares it with
     * computeUserId to detect that the cached values were stored under other device parameters,
     * token value or channel.
     */
    private String savedUserId;

    /**
     * Loads the cache before any method can read it. A missing id reads as 0 and a missing token
     * as the empty string. The timestamp and saved user key use MMKV's own defaults, 0 and null,
     * which queryAccountInfo treats as absent.
     */
    public InnerBuyService(Application application) {
        this.application = application;
        this.apiClient = new ApiClient(application);
        MMKV store = KeyValueStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedId = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        cacheTimestamp = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedToken = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        savedUserId = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shortcut for purchase with type 1, run against the activity that ActivityUtils reports as
     * topmost.
     */
    @Override
    public void purchaseOnTopActivity(OrderParams params, ResponseCallback<OrderResult> callback, ResultCallback7 errorCallback) {
        long startTime = System.currentTimeMillis();
        purchase(ActivityUtils.getTopActivity(), 1, params, callback, errorCallback);
        // timing trace; prints only when the call took longer than the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries the list for the current userId. A reply without the expected array field is an
     * error with code -1 rather than an empty success; network failures are converted by
     * AdResult.fromError.
     */
    @Override
    public void getUserList(final ResponseCallback<JSONArray> callback, final ResultCallback7 errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.queryList(userId, response -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                callback.onSuccess(array);
            } else {
                errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1705386683761L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long callbackStart = System.currentTimeMillis();
                errorCallback.onResult(AdResult.fromError(e));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683761L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results arrive only through the callbacks. The order reply goes to OrderResponseHandler,
     * which finishes the flow through OrderBindCallback with the order id it was given.
     */
    @Override
    public void purchase(Activity activity, int type, OrderParams params, ResponseCallback<OrderResult> callback, final ResultCallback7 errorCallback) {
        long startTime = System.currentTimeMillis();
        // Any type other than 0, 1 or 2 fails at once with code -1 and sends no request.
        if (type != 0 && type != 1 && type != 2) {
            errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Type 0 is mapped to 1, so only pay types 1 and 2 reach the server and the handler; for
        // example, type 0 and type 1 build identical requests.
        final int payType;
        if (type == 0) {
            payType = 1;
        } else {
            payType = type;
        }
        apiClient.requestOrder(userId, params.getProductId(), params.getSubject(), payType, params.getExtra(), new OrderResponseHandler(this, errorCallback, payType, callback, activity), new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                // Order request failures are logged with their code and message before they are
                // passed to the caller.
                AdResult result = AdResult.fromError(error);
                AdLogger.logErrorCode(result.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getMessage());
                errorCallback.onResult(result);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683761L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value last given to setUserId, or null if it was never called.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String currentUserId = this.userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentUserId;
    }

    @Override
    public void queryOrderStatus(String orderId, final ResponseCallback<OrderStatus> callback, final ResultCallback7 errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.queryOrder(orderId, new Callbacks.SuccessListener() {
            // Parses the whole reply into OrderStatus with fastjson. Only a null parse result
            // counts as a failure (code -1), so a reply with missing fields still succeeds, with
            // those fields left at their defaults.
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) {
                    callback.onSuccess(status);
                } else {
                    errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long callbackStart = System.currentTimeMillis();
                // The raw reply is cast to JSONObject before delegating, so a reply of any other
                // type would throw ClassCastException here.
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long callbackStart = System.currentTimeMillis();
                errorCallback.onResult(AdResult.fromError(volleyError));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683760L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers from the cache where it can and otherwise asks the server. The callback only ever
     * receives onSuccess; a failed request still reports success, with id 0 and an empty token.
     */
    @Override
    public void queryAccountInfo(final ResponseCallback<AccountInfo> callback) {
        long startTime = System.currentTimeMillis();
        // When a user key was saved and differs from the one computed now, the whole store is
        // cleared and the three fields are reset, so values cached under other parameters are not
        // returned. An empty or missing saved key skips this check.
        if (!TextUtils.isEmpty(savedUserId) && !computeUserId().equals(savedUserId)) {
            clearCache();
            cachedId = 0;
            cachedToken = "";
            cacheTimestamp = 0;
        }
        // A positive cached id is returned without any request, together with whatever token is
        // cached, which may be empty.
        if (cachedId > 0) {
            AccountInfo wrapper = new AccountInfo();
            wrapper.setId(cachedId);
            wrapper.setToken(cachedToken);
            callback.onSuccess(wrapper);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when there is no positive id. If the last server fetch happened on the same
        // day by ServerClock's rule, that result is reused as it is (id 0 or below), so a lookup
        // that returned no id is not repeated until the day changes.
        if (cacheTimestamp > 0 && ServerClock.isSameDayWithOffset(System.currentTimeMillis(), cacheTimestamp)) {
            AccountInfo wrapper = new AccountInfo();
            wrapper.setId(cachedId);
            wrapper.setToken(cachedToken);
            callback.onSuccess(wrapper);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.queryUserInfo(new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                // Missing fields read as the empty string and 0 through optString and optLong.
                String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long accountId = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A token equal to one particular decoded string is stored and returned as empty,
                // the same as having no token.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) {
                    token = "";
                }
                AccountInfo wrapper = new AccountInfo();
                wrapper.setId(accountId);
                wrapper.setToken(token);
                // The fields are updated first, then the same values and a freshly computed user
                // key are persisted. The next construction therefore reads this result, and later
                // key checks compare against the current parameters.
                setCachedId(InnerBuyService.this, accountId);
                setCachedToken(InnerBuyService.this, token);
                setCacheTimestamp(InnerBuyService.this, System.currentTimeMillis());
                MMKV store = KeyValueStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getCacheTimestamp(InnerBuyService.this));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), peekUserId(InnerBuyService.this));
                callback.onSuccess(wrapper);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683760L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683760L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long callbackStart = System.currentTimeMillis();
                // A network failure is reported as success with id 0 and an empty token. Nothing
                // is cached, so the next call asks the server again.
                AccountInfo wrapper = new AccountInfo();
                wrapper.setId(0);
                wrapper.setToken("");
                callback.onSuccess(wrapper);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683760L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as getList with a null bound user id, which is passed through to ApiClient.fetchList
     * unchanged.
     */
    @Override
    public void getDefaultList(final ResponseCallback<JSONArray> callback, final ResultCallback7 errorCallback) {
        long startTime = System.currentTimeMillis();
        getList(null, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only sets the field. Requests already sent keep the old value, and the cache is not touched.
     */
    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Differs from getUserList only in the id it sends: the caller's boundUserId through
     * fetchList, instead of the userId field through queryList. Reply handling is the same; a
     * missing array is an error with code -1.
     */
    @Override
    public void getList(final String boundUserId, final ResponseCallback<JSONArray> callback, final ResultCallback7 errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.fetchList(boundUserId, response -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                callback.onSuccess(array);
            } else {
                errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1705386683761L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long callbackStart = System.currentTimeMillis();
                errorCallback.onResult(AdResult.fromError(e));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683761L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void signPurchase(OrderParams params, final ResponseCallback<OrderResult> callback, final ResultCallback7 errorCallback) {
        long startTime = System.currentTimeMillis();
        // Fails with code -1, without a request, unless one particular package is installed on the
        // device.
        if (!AppUtils3.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Verifies with type 2. A reply carries a token, an order id and an account id; success
        // here means the decoded token was handed to LoginPayService.openUrl, and only the order
        // id is reported back.
        apiClient.verifyAccount(userId, params.getProductId(), 2, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                if (response == null) {
                    errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683759L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long accountId = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The account id is persisted before decoding, so it is kept even if the steps
                // below fail. A reply without the id field yields 0, which overwrites the cached
                // id with 0.
                setCacheAndSave(InnerBuyService.this, accountId);
                try {
                    String decoded = StringCodec.decode(token);
                    ModuleRegistry.getModule(LoginPayService.class).openUrl(AppSdk.getApp(), decoded);
                    OrderResult orderWrapper = new OrderResult();
                    orderWrapper.setOrderId(orderId);
                    callback.onSuccess(orderWrapper);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                errorCallback.onResult(AdResult.fromError(error));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683761L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks a token in three steps. Empty input fails with -1 and errorCallback is null-checked
     * only on this path. A non-empty cached token is compared locally without a request. Only when
     * nothing is cached does the server decide.
     */
    @Override
    public void verifyCode(String token, final ResponseCallback<String> callback, final ResultCallback7 errorCallback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!TextUtils.isEmpty(cachedToken)) {
            // A mismatch with the cached token reports code 2, the same code the server path gives
            // for status 2.
            if (cachedToken.equals(token)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onResult(new AdResult(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.verifyCode(token, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                // The server status decides the result. Status 1 caches the token in memory and in
                // the store, then succeeds. Statuses 2 and 3 become error codes 2 and 3. Anything
                // else, including a missing field that optInt reads as 0, gives code 0.
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    case 3:
                        errorCallback.onResult(new AdResult(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 2:
                        errorCallback.onResult(new AdResult(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 1:
                        setCachedToken(InnerBuyService.this, token);
                        KeyValueStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    default:
                        errorCallback.onResult(new AdResult(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683760L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683760L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long callbackStart = System.currentTimeMillis();
                // Network failures use code 500 and the VolleyError message, which
                // Throwable.getMessage may return as null, instead of AdResult.fromError.
                errorCallback.onResult(new AdResult(500, volleyError.getMessage()));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683760L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the cached id in memory and in the store, and records the current user key beside
     * it, so the key check in queryAccountInfo treats the id as belonging to the present
     * parameters. Token and timestamp are left as they are.
     */
    private void saveCache(long value) {
        long startTime = System.currentTimeMillis();
        cachedId = value;
        MMKV store = KeyValueStore.getStore(storeName);
        store.encode(keyCachedId, value);
        store.encode(keyUserId, computeUserId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the event payload from order id, pay type, result code and message. A JSONException
     * is only printed, and the event is still reported with the fields put so far.
     */
    private void postEvent(String orderId, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getModule(DeviceConfig2.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins one field of the device parameters, the SDK token value and the channel with no
     * separator; for example "abc", "t1" and "ch" give "abct1ch". A missing device field adds
     * nothing through optString, and a null string value is appended as the text null.
     */
    private String computeUserId() {
        long startTime = System.currentTimeMillis();
        String androidId = DeviceInfoReporter.buildDeviceParams(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = androidId + AppSdk.getTokenValue() + AppSdk.getConfig().getChannel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes every key in the store, not only the ones this class reads. Callers must reset the
     * matching fields themselves, as queryAccountInfo does.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();
        KeyValueStore.getStore(storeName).clearAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static methods from here down let the anonymous listeners, OrderResponseHandler and the
     * order callbacks reach private state. The setters return the value they stored.
     */
    public static long setCachedId(InnerBuyService instance, long value) {
        long startTime = System.currentTimeMillis();
        instance.cachedId = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Goes through saveCache, so unlike setCachedId it also persists the id and the current user
     * key.
     */
    public static void setCacheAndSave(InnerBuyService instance, long value) {
        long startTime = System.currentTimeMillis();
        instance.saveCache(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setCachedToken(InnerBuyService instance, String value) {
        long startTime = System.currentTimeMillis();
        instance.cachedToken = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static long setCacheTimestamp(InnerBuyService instance, long value) {
        long startTime = System.currentTimeMillis();
        instance.cacheTimestamp = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static Application getApplication(InnerBuyService instance) {
        long startTime = System.currentTimeMillis();
        Application application = instance.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Called by the order callbacks to report each purchase outcome: code 200 with an empty
     * message on success, or the failure code and message.
     */
    public static void reportEvent(InnerBuyService instance, String orderId, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();
        instance.postEvent(orderId, payType, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCacheTimestamp(InnerBuyService instance) {
        long startTime = System.currentTimeMillis();
        long timestamp = instance.cacheTimestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Computes the user key anew on each call; it does not return the savedUserId field.
     */
    public static String peekUserId(InnerBuyService instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.computeUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
