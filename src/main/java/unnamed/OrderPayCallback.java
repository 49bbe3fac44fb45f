/*
 * Receives a purchase step's outcome with the same behaviour as OrderBindCallback. Success gives
 * the caller an OrderResult with the bound order id and reports code 200 with an empty message.
 * Failure forwards the code and message to the error callback and to the event report. Each path
 * logs through AdLogger first.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class OrderPayCallback implements ResultCallback3 {
    public final OrderResponseHandler handler;
    public final String orderId;

    public OrderPayCallback(OrderResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdLogger.logMessage(orderId);
        FunctionInnerBuy.OrderResult orderWrapper = new FunctionInnerBuy.OrderResult();
        orderWrapper.setOrderId(orderId);
        // The caller is notified before the event is reported, so an exception thrown by the
        // success callback would skip the report.
        handler.successCallback.onSuccess(orderWrapper);
        InnerBuyService.reportEvent(handler.service, orderId, handler.payType, 200, "");
        // timing trace; prints only when the call took longer than the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdLogger.logErrorCode(code, message);
        // The failure code and message are passed to the caller as an AdResult and then reported
        // under the bound order id.
        handler.errorCallback.onResult(new AdResult(code, message));
        InnerBuyService.reportEvent(handler.service, orderId, handler.payType, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
