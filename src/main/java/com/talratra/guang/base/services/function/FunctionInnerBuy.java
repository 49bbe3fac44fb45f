/*
 * Declares the in-app purchase calls, and every one of them answers through callbacks instead of
 * return values: a ResponseCallback with the typed result and, for most, a ResultCallback7 for
 * errors. A caller fills an OrderParams and passes it to purchase, purchaseOnTopActivity or
 * signPurchase to get an OrderResult, and can then ask queryOrderStatus about that order.
 * setUserId and getUserId hold the buyer id the implementation works with, and the list and
 * verifyCode calls hand back raw JSON arrays or text.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResponseCallback;
import unnamed.ResultCallback7;

/**
 * 应用内购买：下单（微信、支付宝）、订单状态、会员与商品列表、兑换码校验
 */
public interface FunctionInnerBuy {

    /** 在当前页面发起购买（支付方式按服务端下单结果） */
    void purchaseOnTopActivity(OrderParams params, ResponseCallback<OrderResult> callback, ResultCallback7 errorCallback);

    void getUserList(ResponseCallback<JSONArray> callback, ResultCallback7 errorCallback);

    /** type：0、1 微信，2 支付宝 */
    void purchase(Activity activity, int type, OrderParams params, ResponseCallback<OrderResult> callback, ResultCallback7 errorCallback);

    /**
     * Returns whatever setUserId last stored in the implementation.
     */
    String getUserId();

    void queryOrderStatus(String orderId, ResponseCallback<OrderStatus> callback, ResultCallback7 errorCallback);

    /**
     * Takes only a success callback, so a caller has no error path to wait on for this query.
     */
    void queryAccountInfo(ResponseCallback<AccountInfo> callback);

    void getDefaultList(ResponseCallback<JSONArray> callback, ResultCallback7 errorCallback);

    void setUserId(String userId);

    void getList(@CommodityType String boundUserId, ResponseCallback<JSONArray> callback, ResultCallback7 errorCallback);

    void signPurchase(OrderParams params, ResponseCallback<OrderResult> callback, ResultCallback7 errorCallback);

    void verifyCode(String token, ResponseCallback<String> callback, ResultCallback7 errorCallback);

    /**
     * Source-only marker: it leaves nothing in the class file, so values passed where it is used
     * are checked only by lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({})
    @interface CommodityType {
    }

    /** 下单参数 */
    class OrderParams {
        /**
         * Product to buy, as the server names it.
         */
        private String productId;
        /**
         * Plain int passed along with the order; 0 when never set.
         */
        private int subject;
        /**
         * Free text sent with the order; null when never set.
         */
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** 支付完成的订单 */
    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** 服务端订单状态（JSON） */
    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /** 购买账号：id 与凭证 */
    class AccountInfo {
        /**
         * Numeric account id; 0 when never set.
         */
        private long id;
        private String token;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
