package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BuyServiceDelegate extends BaseAppDelegate implements InnerBuyKeys {

    private InnerBuyService delegate;

    @Override
    public void queryGoods(FunctionInnerBuy.PurchaseRequest request,
                           ResponseCallback<FunctionInnerBuy.PurchaseResult> callback,
                           ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        delegate.queryGoods(
                request, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchHistory(ResponseCallback<JSONArray> callback,
                             ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        delegate.fetchHistory(
                callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchPurchase(Activity activity, int type,
                               FunctionInnerBuy.PurchaseRequest request,
                               ResponseCallback<FunctionInnerBuy.PurchaseResult> callback,
                               ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        delegate.launchPurchase(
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

        delegate.queryOrderStatus(
                orderId, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadBalance(ResponseCallback<FunctionInnerBuy.Balance> callback) {
        long startMillis = System.currentTimeMillis();

        delegate.loadBalance(
                callback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadRecords(ResponseCallback<JSONArray> callback,
                            ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        delegate.loadRecords(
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

        super.setApplication(application);
        this.delegate = new InnerBuyService(application);

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserToken(String token) {
        long startMillis = System.currentTimeMillis();

        delegate.setUserToken(token);

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCommodities(@FunctionInnerBuy.CommodityType String type,
                                 ResponseCallback<JSONArray> callback,
                                 ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        delegate.fetchCommodities(
                type, callback, errorCallback);

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(FunctionInnerBuy.PurchaseRequest request,
                            ResponseCallback<FunctionInnerBuy.PurchaseResult> callback,
                            ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        delegate.createOrder(
                request, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchText(String url,
                          ResponseCallback<String> callback,
                          ResultCallback7 errorCallback) {
        long startMillis = System.currentTimeMillis();

        delegate.fetchText(
                url, callback, errorCallback
        );

        long spentMillis = System.currentTimeMillis() - startMillis;
        if (spentMillis > 1705386683753L) {
            System.out.println(spentMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
