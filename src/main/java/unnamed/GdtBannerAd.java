/*
 * Wraps a banner view from the com.qq.e ads library in the base ad class's lifecycle.
 * onLoadFinished builds the UnifiedBannerView for the current activity, turns off its own refresh
 * and starts the load. The listener records price and extras when an ad arrives, and forwards
 * exposure, close and click events to the shared listener. Bidding outcomes go back to the view
 * through onAdReady (win) and onPriceReady (loss). attachToContainer puts the view into the
 * state's container and ties its removal to destroy. extractAdInfo reads a JSONObject out of the
 * view's private fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通联盟banner广告.
 */
public class GdtBannerAd extends AbstractRewardVideoAd {
    /**
     * Created only by onLoadFinished and null before that, which is why the bidding, destroy and
     * attach methods check it before use.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first handled onNoAD so that later no-ad callbacks only log; nothing here sets it
     * back to false.
     */
    private boolean loadFailed = false;

    /**
     * Passes every argument unchanged to the base class.
     */
    public GdtBannerAd(Context context,
                       BaseInitializer initializer,
                       PositionConfigBean.PositionConfigItem positionConfig,
                       AdListener adListener,
                       NativeAdState state,
                       String chainId) {
        super(context, initializer, positionConfig, adListener, state, chainId);
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The banner view needs an activity, so without one the method clears state, stores the
        // message and returns before any SDK call; in debug mode a toast also shows slotName with
        // that message.
        if (getActivity() == null) {
            String noActivityMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(adTag, noActivityMessage);
            this.clearState();
            setErrorMessage(noActivityMessage);
            if (AppSdk.getConfig().isDebugMode()) {
                String debug = StringDecoder.decode(new byte[]{}, new byte[]{});
                Toast.makeText(context, debug + slotName + " " + noActivityMessage, Toast.LENGTH_SHORT).show();
            }
            // Elapsed time is measured only to print it past a fixed threshold, and the same block
            // ends each method below.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683686L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UnifiedBannerADListener bannerAdListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                AppLogger.logInfoSimple(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                // onNoAD logs the error code every time, but only the first failure calls
                // requestUrl("", 0, 3), clears state and stores the error code, a separator and
                // the error message.
                if (!loadFailed) {
                    requestUrl("", 0, 3);
                    GdtBannerAd.this.clearState();
                    String message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                    GdtBannerAd.this.setErrorMessage(message);
                    loadFailed = true;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // Price and extras are read from the view and recorded before onAdLoaded fires, so
                // they are already in place when the listener reacts.
                GdtBannerAd.this.reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                GdtBannerAd.this.applyExtras(bannerView.getExtraInfo());
                // Each forwarding callback skips the listener when none is set instead of failing.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the application is not forwarded; only the timing block runs here.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either uses the three-argument
        // constructor. Otherwise the five-argument form passes null as its fourth argument and
        // posId as its fifth.
        if (TextUtils.isEmpty(posId)) {
            bannerView = new UnifiedBannerView(activity, appId, bannerAdListener);
        } else {
            bannerView = new UnifiedBannerView(activity, appId, bannerAdListener, null, posId);
        }
        // A refresh interval of 0 keeps the view from reloading on its own timer, so only the
        // explicit load below fetches an ad.
        bannerView.setRefresh(0);
        // The load is asynchronous; its outcome arrives later through onNoAD or onADReceive on the
        // listener above.
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(winPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPriceReady(String requestId, int price) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            AppLogger.logDebug(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            bannerView.sendLossNotification(price, 1, requestId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachToContainer(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            NativeAdState state = this.adState;
            // The view is added only when a state and container exist and it has no parent yet.
            // Android's addView throws for a child that already has a parent, so a repeated call
            // is skipped instead.
            if (state != null && state.getContainer() != null && bannerView.getParent() == null) {
                this.adState.getContainer().addView(bannerView);
                // When the view is removed from the container, the ad destroys itself, freeing the
                // view without an explicit destroy call.
                ViewRemoveHelper.attachRemoveListener(this.adState.getContainer(), bannerView, () -> {
                    GdtBannerAd.this.destroy();
                });
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject info = extractAdInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 反射获取gdt内部信息
     */
    public JSONObject extractAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The reflection chain makes ten field reads. Each read looks the field up on the object's
        // own class or on a superclass one or two levels up, matching where the field is declared.
        // A null view or step, a missing field, or a final value that is not a JSONObject throws
        // instead of returning null.
        UnifiedBannerView bannerView = this.bannerView;
        Object inner0 = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner1 = ReflectUtil.getFieldValue(inner0, inner0.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner2 = ReflectUtil.getFieldValue(inner1, inner1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner3 = ReflectUtil.getFieldValue(inner2, inner2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner4 = ReflectUtil.getFieldValue(inner3, inner3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner5 = ReflectUtil.getFieldValue(inner4, inner4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner6 = ReflectUtil.getFieldValue(inner5, inner5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner7 = ReflectUtil.getFieldValue(inner6, inner6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner8 = ReflectUtil.getFieldValue(inner7, inner7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(inner8, inner8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
