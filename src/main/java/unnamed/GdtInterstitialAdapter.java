/*
 * Loads and shows a full-screen interstitial through the SDK's UnifiedInterstitialAD and turns its
 * callbacks into AdListener calls, price reports and error records for the host. onLoadFinished
 * must run first. It needs a current Activity, stores the new SDK object in the interstitialAD
 * field, applies the mute option and starts the load. showAd, onAdReady, onPriceReady and
 * onDestroy all act on that field afterwards and skip their SDK call while it is null. The
 * anonymous SDK listener reaches the adapter's state only through the static accessors at the end,
 * each of which reads the inherited listener field or interstitialAD. Most methods also time
 * themselves and print the elapsed milliseconds only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * The adapter extends the reward-video base and reports REWARD_VIDEO as its source type, yet it
 * drives an interstitial SDK object; all AdListener traffic goes through the single inherited
 * listener field.
 */
public class GdtInterstitialAdapter extends AbstractRewardVideoAd {
    /**
     * Null until onLoadFinished finds an Activity, and replaced on every such call. It is never
     * reset, so it still holds the SDK object after onDestroy destroys it.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAdapter(
        Context context, BaseInitializer initializer,
        PositionConfigBean.PositionConfigItem adNode, AdListener listener,
        NativeAdState useStatus, String requestId
    ) {
        // All arguments go to the base class; no SDK work happens until onLoadFinished.
        super(context, initializer, adNode, listener, useStatus, requestId);
    }

    /**
     * Entry point of a load. With no Activity the load fails at once: state is cleared, the
     * message is recorded as the error, and it is shown in a toast with the ad name if the config
     * enables toasts. In that case no SDK object is created. Otherwise the callbacks are built,
     * the SDK object is created, the mute option is applied and a full-screen ad is requested; the
     * outcome arrives later on onADReceive or onNoAD.
     */
    @Override
    public void onLoadFinished() {
        final long nowMs = System.currentTimeMillis();
        if (getActivity() == null) {
            String finalMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(tag, finalMsg);
            clearState();
            recordError(finalMsg);
            // The toast is optional and only mirrors the message; the failure has already been
            // recorded by recordError whether or not it shows.
            if (AppSdk.getConfig().isToastShown()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + " " + finalMsg, Toast.LENGTH_SHORT).show();
            }
            long diffMs = System.currentTimeMillis() - nowMs;
            if (diffMs > 1705386683690L) {
                System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each callback works on GdtInterstitialAdapter.this through the static accessors. A null
        // listener silently drops the load, click, exposure, close and video-end events.
        UnifiedInterstitialADListener listener4 = new UnifiedInterstitialADListener() {
            // Success path of a load. The ECPM and its level are reported and the SDK's extra info
            // is applied before the adapter is marked loaded and onAdLoaded fires, so both are
            // done by the time the host hears of the load. The media listener is attached only
            // here, once the ad exists.
            @Override
            public void onADReceive() {
                final long nowMs = System.currentTimeMillis();
                //输出日志
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //回传价格
                reportPrice(getInterstitialAD(GdtInterstitialAdapter.this).getECPM(),
                    getInterstitialAD(GdtInterstitialAdapter.this).getECPMLevel());
                //设置其它信息
                applyExtras(getInterstitialAD(GdtInterstitialAdapter.this).getExtraInfo());
                //标记加载
                setAdLoaded(GdtInterstitialAdapter.this, true);
                //成功回调
                if (getLoadCheckCallback(GdtInterstitialAdapter.this) != null) {
                    getLoadCallback(GdtInterstitialAdapter.this).onAdLoaded();
                }
                //设置视频播放器监听
                getInterstitialAD(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                
                    @Override
                    public void onVideoReady(long videoDuration) {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                
                    @Override
                    public void onVideoStart() {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                
                    @Override
                    public void onVideoPause() {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                
                    @Override
                    public void onVideoLoading() {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                
                    @Override
                    public void onVideoError(AdError error) {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error == null ? "" : (StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode())));
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                
                    @Override
                    public void onVideoPageOpen() {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                
                    @Override
                    public void onVideoPageClose() {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                
                    // Playback to the end maps to onAdEnded. If the ad is then closed, onADClosed
                    // calls onAdEnded again, so a listener can see it twice for one ad.
                    @Override
                    public void onVideoComplete() {
                        final long nowMs = System.currentTimeMillis();
                        //输出日志
                        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The same listener field guards the call, as in the other callbacks.
                        if (getVideoCallbackCheck(GdtInterstitialAdapter.this) != null) {
                            getVideoCompleteCallback(GdtInterstitialAdapter.this).onAdEnded();
                        }
                        long diffMs = System.currentTimeMillis() - nowMs;
                        if (diffMs > 1705386683689L) {
                            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            // Caching only logs. The load is signalled as done in onADReceive, not here.
            @Override
            public void onVideoCached() {
                final long nowMs = System.currentTimeMillis();
                //输出日志
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            // Failure path of a load. It assumes a non-null error, since getErrorMsg and
            // getErrorCode are called on it directly. No AdListener method is called; the failure
            // reaches the host only through clearState and recordError.
            @Override
            public void onNoAD(AdError error) {
                final long nowMs = System.currentTimeMillis();
                requestUrl("", 0, 3);
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                resetAdState(GdtInterstitialAdapter.this);
                // Code first, then a fixed decoded text, then the message; for example code 6000
                // with message m gives "6000", that text, then "m".
                String finalMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                reportErrorMessage(GdtInterstitialAdapter.this, finalMsg);
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            // The SDK's click maps to onAdClicked when a listener is set.
            @Override
            public void onADClicked() {
                final long nowMs = System.currentTimeMillis();
                //输出日志
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCheckCallback(GdtInterstitialAdapter.this) != null) {
                    getClickCallback(GdtInterstitialAdapter.this).onAdClicked();
                }
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            // Exposure, not onADOpened, is what the host receives as onAdShown.
            @Override
            public void onADExposure() {
                final long nowMs = System.currentTimeMillis();
                //输出日志
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureCheckCallback(GdtInterstitialAdapter.this) != null) {
                        getExposureCallback(GdtInterstitialAdapter.this).onAdShown();
                }
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            // Close fires onAdEnded before onAdClosed, both on the same listener, so a listener
            // handling both sees the end first.
            @Override
            public void onADClosed() {
                final long nowMs = System.currentTimeMillis();
                //输出日志
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheckCallback(GdtInterstitialAdapter.this) != null) {
                    getCloseCallback(GdtInterstitialAdapter.this).onAdEnded();
                    getClosedCallback(GdtInterstitialAdapter.this).onAdClosed();
                }
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            // Render results and leaving the app are received but have no effect beyond the timing
            // check.
            @Override
            public void onRenderSuccess() {
                final long nowMs = System.currentTimeMillis();
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            @Override
            public void onRenderFail() {
                final long nowMs = System.currentTimeMillis();
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            @Override
            public void onADLeftApplication() {
                final long nowMs = System.currentTimeMillis();
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
                
            // Opening only logs; the host's shown event comes from onADExposure.
            @Override
            public void onADOpened() {
                final long nowMs = System.currentTimeMillis();
                //输出日志
                AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long diffMs = System.currentTimeMillis() - nowMs;
                if (diffMs > 1705386683689L) {
                    System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A non-empty bidId picks the constructor that also takes the bid token, with null as its
        // fourth argument. A null or empty bidId falls back to a plain load by posId, because
        // TextUtils.isEmpty treats both the same.
        Activity activity = getActivity();
        interstitialAD = !TextUtils.isEmpty(bidId) ?
            new UnifiedInterstitialAD(activity, posId, listener4, null, bidId)
            :
            new UnifiedInterstitialAD(activity, posId, listener4);
        // This call must follow the assignment above, because applyVideoOption does nothing while
        // interstitialAD is null, and it precedes the load so the option is set before the request
        // starts.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取上传数据
     *
     * @return 上传数据
     */
    @Override
    public Object getReportData() throws Throwable {
        // Delegates to extractReportJson. Any reflection or cast failure there propagates
        // unchanged as the declared Throwable.
        final long nowMs = System.currentTimeMillis();
        Object data = extractReportJson();
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Always true, whether or not a load has finished or even started.
     */
    @Override
    public boolean isReady4() {
        final long nowMs = System.currentTimeMillis();
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    /**
     * Does nothing when no SDK object exists. It does not check adLoaded, so a call before
     * onADReceive still hands the SDK object to showFullScreenAD.
     */
    @Override
    public void showAd(Activity activity) {
        final long nowMs = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Always REWARD_VIDEO for this adapter, regardless of load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long nowMs = System.currentTimeMillis();
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.REWARD_VIDEO;
    }
    
    /**
     * The base cleanup runs first, then the SDK object is destroyed if one was created; the field
     * keeps its reference.
     */
    @Override
    public void onDestroy() {
        final long nowMs = System.currentTimeMillis();
        super.onDestroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win notice with the inherited winPriceCents. It is skipped entirely when no SDK
     * object exists.
     */
    @Override
    public void onAdReady() {
        final long nowMs = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPriceCents);
        }
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 是否可以加载
     *
     * @return 是否可以加载
     */
    @Override
    public boolean isLoadable() {
        // Always true; the real precondition, a current Activity, is checked in onLoadFinished
        // itself.
        final long nowMs = System.currentTimeMillis();
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    /**
     * 上报竞价失败
     *
     * @param reason      竞价失败的原因
     */
    @Override
    public void onPriceReady(String reason, int thirdPartyEcpm) {
        // Passes the competitor's ECPM, the constant 1 and the reason to sendLossNotification,
        // after logging the app id, posId, reason and ECPM. Without an SDK object neither the log
        // nor the notice happens.
        final long nowMs = System.currentTimeMillis();
        if (interstitialAD != null) {
            AppLogger.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getInitializer().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdPartyEcpm);
            interstitialAD.sendLossNotification(thirdPartyEcpm, 1, reason);
        }
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    //通过反射逐层读取 SDK 内部字段，取得上报用的 JSON
    public JSONObject extractReportJson() throws Throwable {
        // Needs a created SDK object: a null interstitialAD, a null at any level, or a renamed
        // field throws out of this method to the caller.
        final long nowMs = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAD = this.interstitialAD;
        // The first field is looked up two classes above the runtime class of the SDK object, so
        // any change to that class hierarchy breaks this lookup.
        Object firstLevel = ReflectUtil.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The middle levels are read from each object's own runtime class, not from a superclass.
        Object secondLevel = ReflectUtil.getField(firstLevel, firstLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdLevel = ReflectUtil.getField(secondLevel, secondLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthLevel = ReflectUtil.getField(thirdLevel, thirdLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the fourth object and cast. A value of
        // another type throws ClassCastException; a null value is returned as null.
        JSONObject reportJson = (JSONObject) ReflectUtil.getField(fourthLevel, fourthLevel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportJson;
    }

    /**
     * Maps the inherited muteMode to a VideoOption. It does nothing while no SDK object exists, so
     * it must run after creation.
     */
    private void applyVideoOption() {
        final long nowMs = System.currentTimeMillis();
        if (interstitialAD != null) {
            switch (muteMode) {
                // A mode of 0 sets no option, leaving the SDK's defaults in place.
                case 0:
                    break;
                case 1:
                case 2:
                default: {
                    // Mode 1 gives true, so both autoplay and the detail page are set muted. Mode
                    // 2 or any other value gives false for both; for example, mode 3 behaves
                    // exactly like 2.
                    boolean isSound = muteMode == 1;
                    VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(isSound)
                        .setDetailPageMuted(isSound)
                        .build();
                    interstitialAD.setVideoOption(videoOption);
                    break;
                }
            }
        }
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Lets the anonymous listener call recordError on the adapter; the message is passed through
     * unchanged.
     */
    public static void reportErrorMessage(GdtInterstitialAdapter GdtInterstitialAdapter, String finalMsg) {
        final long nowMs = System.currentTimeMillis();
        GdtInterstitialAdapter.recordError(finalMsg);
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each AdListener accessor from here down returns the same inherited listener field, whatever
     * its name says. A check accessor and the matching call accessor therefore always agree.
     */
    public static AdListener getVideoCompleteCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onADClosed for the onAdEnded call.
     */
    public static AdListener getCloseCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onADClosed as the null check before both close calls.
     */
    public static AdListener getCloseCheckCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onADClicked as the null check.
     */
    public static AdListener getClickCheckCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onADClicked for the onAdClicked call.
     */
    public static AdListener getClickCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the current SDK object. The callbacks that use it run only after onLoadFinished has
     * assigned it, but a later onLoadFinished replaces it, so they read whichever object is
     * newest.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = GdtInterstitialAdapter.interstitialAD;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Used by onADReceive as the null check before onAdLoaded.
     */
    public static AdListener getLoadCheckCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onVideoComplete as the null check before onAdEnded.
     */
    public static AdListener getVideoCallbackCheck(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Lets onNoAD clear the adapter's state through the inherited clearState.
     */
    public static void resetAdState(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        GdtInterstitialAdapter.clearState();
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onADClosed for the onAdClosed call.
     */
    public static AdListener getClosedCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the inherited adLoaded flag and returns the same value it was given, for example true
     * from onADReceive.
     */
    public static boolean setAdLoaded(GdtInterstitialAdapter GdtInterstitialAdapter, boolean loaded) {
        final long nowMs = System.currentTimeMillis();
        GdtInterstitialAdapter.adLoaded = loaded;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Used by onADExposure as the null check.
     */
    public static AdListener getExposureCheckCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onADExposure for the onAdShown call.
     */
    public static AdListener getExposureCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onADReceive for the onAdLoaded call; it reads the same field as its check accessor
     * above.
     */
    public static AdListener getLoadCallback(GdtInterstitialAdapter GdtInterstitialAdapter) {
        final long nowMs = System.currentTimeMillis();
        AdListener adListener = GdtInterstitialAdapter.listener;
        long diffMs = System.currentTimeMillis() - nowMs;
        if (diffMs > 1705386683690L) {
            System.out.println(diffMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

}
