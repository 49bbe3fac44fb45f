/*
 * Handles the order reply of InnerBuyService.purchase. It reads the order id, token and account
 * id, saves the account id, decodes the token with StringCodec and starts the step chosen by
 * payType. Pay type 1 calls WxApi.login with the application and pay type 2 calls
 * LoginPayService.pay with the activity, each with an OrderBindCallback bound to the order id.
 * That callback later reads the service, payType and both caller callbacks from this object's
 * public fields.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class OrderResponseHandler implements Callbacks.SuccessListener {
    public final InnerBuyService service;
    public final ResultCallback7 errorCallback;
    public final int payType;
    public final ResponseCallback successCallback;
    public final Activity activity;

    public OrderResponseHandler(InnerBuyService service, ResultCallback7 errorCallback, int payType, ResponseCallback successCallback, Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // A null reply fails with code -1 before anything is saved.
        if (response == null) {
            errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            // timing trace; prints only when the call took longer than the threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683759L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String token = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long accountId = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The account id is persisted before decoding, so it is kept even when the steps below
        // fail; a reply without it stores 0.
        InnerBuyService.setCacheAndSave(service, accountId);
        try {
            String code = StringCodec.decode(token);
            // purchase only passes 1 or 2; any other value would start nothing and call neither
            // callback.
            int type = payType;
            if (type == 1) {
                ModuleRegistry.getModule(WxApi.class).login(InnerBuyService.getApplication(service), code, new OrderBindCallback(this, orderId));
            } else if (type == 2) {
                ModuleRegistry.getModule(LoginPayService.class).pay(activity, code, orderId, new OrderBindCallback(this, orderId));
            }
        } catch (Exception e) {
            AdLogger.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onResult(new AdResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        long startTime = System.currentTimeMillis();
        // Casts the raw reply to JSONObject, so a reply of any other type would throw
        // ClassCastException here.
        handleResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
