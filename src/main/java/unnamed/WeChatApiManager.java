/*
 * Bridges login/authorization and payment requests to the WeChat OpenSDK and routes the responses
 * back to callers. shareToWx records the caller's LoginCallback2 in one of two lists chosen by
 * tempFrom, then answers at once from a valid stored session, reports a failure Account, or sends
 * a SendAuth request. Results come back through onMessage or onWxResp, which hand them to the
 * LoginCallback2 that callbackChains picks for tempFrom. login parses a JSON payment order and
 * sends a PayReq, keeping its ResultCallback3 in the single callback field until onWxResp delivers
 * the response or sending fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatApiManager extends BaseAppDelegate implements WxApi {
    /**
     * Pending payment callback: it holds at most one at a time, so a second login before the first
     * response replaces it, and it is cleared after one result.
     */
    private ResultCallback3 callback;

    /**
     * shareToWx adds callbacks here for any tempFrom other than 1; mCallbackListYy takes tempFrom
     * == 1.
     */
    private final List<LoginCallback2> mCallbackListXx = new ArrayList<>();
    private final List<LoginCallback2> mCallbackListYy = new ArrayList<>();
    /**
     * Shared with callbackChains by reference, so setShareCallback changes the delegate the chains
     * see without rebuilding them.
     */
    private TimingListener mRegisterCallback = new TimingListener();
    private final ListenerChains callbackChains = new ListenerChains(mCallbackListXx, mCallbackListYy, mRegisterCallback);

    /**
     * Collapses tempFrom to two values: 1 stays 1, and any other input, e.g. 0 or 3, becomes 2.
     */
    public static int mapTempFrom(int tempFrom) {
        long startTime = System.currentTimeMillis();
        int i = tempFrom == 1 ? 1 : 2;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683754L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Builds a successful Account (rank 0, active) from the stored session, so the caller gets the
     * same callback path as a fresh authorization. Sex goes to profile level, head image URL to
     * token, nickname to display, access token to title, union id to summary and open id to
     * region.
     */
    private void loginWithUserInfo(int tempFrom, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        Account account = new Account();
        account.setRank(0);
        Account.Profile profile = new Account.Profile();
        profile.setLevel(userInfo.getSex());
        profile.setToken(userInfo.getHeadImgUrl());
        profile.setDisplay(userInfo.getWeixinName());
        account.setProfile(profile);
        account.setTitle(userInfo.getAccessToken());
        account.setSummary(userInfo.getWeixinUnionId());
        account.setRegion(userInfo.getWeixinOpenId());
        account.setActive(true);
        AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        onMessage(tempFrom, account);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683754L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 回调返回
     *
     * @param tempFrom 是来用于登录还是分享
     * @param account
     */
    @Override
    public void onMessage(int tempFrom, Account account) {
        long startTime = System.currentTimeMillis();
        // A null account is replaced by a failure Account with rank -1, so the chain's callback
        // always receives a non-null value.
        if (null == account) {
            account = new Account();
            account.setRank(-1);
            account.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // callbackChains chooses the LoginCallback2 for this tempFrom, and the Account is
        // delivered through its onError method in every case, success or failure.
        LoginCallback2 ads = callbackChains.getChain(tempFrom);
        ads.onError(account);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683754L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 微信响应回调，支付结果交给 callback，其余按 tempFrom 分发
     */
    @Override
    public void onWxResp(int tempFrom, BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        // Only a type-5 response with a pending payment callback is translated here; the same type
        // with no callback falls through to the chain dispatch below.
        if (baseResp.getType() == 5 && callback != null) {
            String errMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            int resultCode;
            // Maps SDK error codes to caller result codes: ERR_OK gives 0, ERR_USER_CANCEL gives
            // 1, ERR_COMM gives 2, and any other code gives 3 with the SDK's errStr as the message
            // when it is non-empty.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    resultCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    resultCode = 2;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    resultCode = 1;
                    break;
                default:
                    resultCode = 3;
                    if (!TextUtils.isEmpty(baseResp.errStr)) {
                        errMessage = baseResp.errStr;
                    } else {
                        errMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
            if (resultCode == 0) {
                callback.onSuccess();
            } else {
                callback.onFailure(resultCode, errMessage);
            }
            // Cleared so a later response cannot reach the same callback twice.
            callback = null;
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386683754L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoginCallback2 ads = callbackChains.getChain(tempFrom);
        ads.onResp(baseResp);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683754L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setShareCallback(LoginCallback2 iCallback) {
        long startTime = System.currentTimeMillis();
        mRegisterCallback.setDelegate(iCallback);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683754L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 微信授权：已登录时直接回调用户信息，否则发起微信授权请求
     *
     * @param context
     * @param tempFrom 是来用于登录还是分享
     * @param callback
     */
    @Override
    public void shareToWx(Context context, int tempFrom, LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();
        // tempFrom 1 registers in mCallbackListYy; any other value registers in mCallbackListXx.
        if (tempFrom == 1) {
            mCallbackListYy.add(callback);
        } else {
            mCallbackListXx.add(callback);
        }
        final UserAccountService aotIds = ModuleRegistry.getModule(UserAccountService.class);
        // A valid session with stored user info skips the SDK entirely; a valid session whose
        // getUserInfo returns null still falls through to authorization.
        if (aotIds.hasValidSession()) {
            final UserInfo userInfo = aotIds.getUserInfo();
            if (userInfo != null) {
                loginWithUserInfo(tempFrom, userInfo);
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1705386683754L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // When the package check fails, the caller gets a rank -1 Account through onMessage and no
        // SDK request is sent.
        if (!AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Account account = new Account();
            account.setRank(-1);
            account.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logWarn(null, account.getCode());
            onMessage(tempFrom, account);
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386683754L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The app id comes from AppSdk's config here, while login takes it from the payment
        // payload.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppSdk.getConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // Stores tempFrom in a static field of WXEntryActivity; the field holds only the most
        // recent value, so overlapping requests share it.
        WXEntryActivity.tempFrom = tempFrom;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683754L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(Context context, String jsonData, ResultCallback3 callback) {
        long startTime = System.currentTimeMillis();
        // fastjson parses the payment order before the package check, and the bean supplies every
        // PayReq field.
        AppWXPayBean bean = JSON.parseObject(jsonData, AppWXPayBean.class);
        if (!AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386683754L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.appid, false);
        // Payment is attempted only when the installed app reports a supported API level of at
        // least this constant; otherwise the caller gets code 2 and no request is sent.
        if (api.getWXAppSupportAPI() >= 0x22000001) {
            // Stored before sending so onWxResp can find it when the result comes back.
            this.callback = callback;
            PayReq req = new PayReq();
            req.appId = bean.appid;
            req.partnerId = bean.partnerId;
            req.prepayId = bean.prepayId;
            req.packageValue = bean.replacePackage;
            req.nonceStr = bean.nonceStr;
            req.timeStamp = bean.timestamp;
            req.sign = bean.sign;
            // A false return from sendReq fails the callback with code 3 at once and clears it, so
            // no pending callback is left behind.
            if (!api.sendReq(req)) {
                this.callback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback = null;
            }
        } else {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683754L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
