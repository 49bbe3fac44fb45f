/*
 * Forwards in-app purchase calls to an InnerBuyService built from the Application. setApplication
 * must run first because it creates the delegate; any other method called before it throws
 * NullPointerException on the null field. Requests, results and errors pass straight through: each
 * method hands its arguments and callbacks to the delegate unchanged. The only thing it adds is a
 * timing wrapper that prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BuyServiceDelegate extends BaseAppDelegate implements InnerBuyKeys {

    /**
     * Null until setApplication runs, and replaced on each later call to it.
     */
    private InnerBuyService delegate;

    @Override
    public void purchaseOnTopActivity(FunctionInnerBuy.OrderParams request,
                           ResponseCallback<FunctionInnerBuy.OrderResult> callback,
                           ResultCallback7 errorCallback) {
        // Timing covers only the time until the delegate call returns, not any later delivery to
        // the callbacks.
        long startMillis = System.currentTimeMillis();

        // The outcome reaches the caller only through callback or errorCallback. This wrapper
        // returns nothing and inspects neither callback.
        delegate.purchaseOnTopActivity(
                request, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getUserList(ResponseCallback<JSONArray> callback,
                             ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        // Both callbacks are passed through as given, so a null callback is left to the delegate.
        delegate.getUserList(
                callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int type,
                               FunctionInnerBuy.OrderParams request,
                               ResponseCallback<FunctionInnerBuy.OrderResult> callback,
                               ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        // Here the caller supplies the activity and an int type, and both are forwarded without
        // any checks.
        delegate.purchase(
                activity, type, request, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startMillis = System.currentTimeMillis();

        // Returned exactly as the delegate gives it, null included. The timing check runs before
        // the return, so a slow lookup is still printed.
        String result = delegate.getUserId();

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryOrderStatus(String orderId,
                                 ResponseCallback<FunctionInnerBuy.OrderStatus> callback,
                                 ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        // orderId is forwarded unvalidated, so an empty or null id reaches the delegate as is.
        delegate.queryOrderStatus(
                orderId, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAccountInfo(ResponseCallback<FunctionInnerBuy.AccountInfo> callback) {
        long startMillis = System.currentTimeMillis();

        // This call takes no errorCallback, so the delegate receives only the one callback.
        delegate.queryAccountInfo(
                callback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getDefaultList(ResponseCallback<JSONArray> callback,
                            ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        // Same pass-through shape as getUserList: the list arrives as a JSONArray through
        // callback.
        delegate.getDefaultList(
                callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startMillis = System.currentTimeMillis();

        // The base class gets the application first, then a fresh delegate is built from it. A
        // second call replaces the delegate, so all later calls go to the new instance.
        super.setApplication(application);
        this.delegate = new InnerBuyService(application);

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String token) {
        long startMillis = System.currentTimeMillis();

        // This wrapper keeps no copy of the token; both setUserId and getUserId go to the current
        // delegate.
        delegate.setUserId(token);

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getList(@FunctionInnerBuy.CommodityType String type,
                                 ResponseCallback<JSONArray> callback,
                                 ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        // type is forwarded as a plain string, and this code makes no run-time check against the
        // CommodityType annotation.
        delegate.getList(
                type, callback, errorCallback);

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void signPurchase(FunctionInnerBuy.OrderParams request,
                            ResponseCallback<FunctionInnerBuy.OrderResult> callback,
                            ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        // Same argument shape as purchaseOnTopActivity, forwarded to the delegate's signPurchase.
        delegate.signPurchase(
                request, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyCode(String url,
                          ResponseCallback<String> callback,
                          ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        // url goes to the delegate unchanged, and the String result comes back only through
        // callback.
        delegate.verifyCode(
                url, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
