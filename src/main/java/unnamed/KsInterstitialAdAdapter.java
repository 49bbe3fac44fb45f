package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdAdapter extends KsBiddingAd {
    private KsInterstitialAd interstitialAd;
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdAdapter(Context context, BaseInitializer baseInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NativeAdState nativeAdState, String str) {
        super(context, baseInitializer, positionConfigItem, adListener, nativeAdState, str);
    }

    public static KsInterstitialAd getInterstitialAd(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = ksInterstitialAdAdapter.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdAdapter ksInterstitialAdAdapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.interactionListener = adInteractionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdListener listenerForClickCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener listenerForShow(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForDismiss(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForClose(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener listenerForSkipCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForRequestResult(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener listenerForLoadCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener listenerForLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForPlayEnd(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void failLoadOnError(KsInterstitialAdAdapter ksInterstitialAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.failLoad(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String tagForSkip(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener listenerForShowCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void handleErrorOnEmptyLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.handleError();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = ksInterstitialAdAdapter.interactionListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.logErrorSimple(KsInterstitialAdAdapter.tagForError(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                KsInterstitialAdAdapter.handleErrorOnLoadError(KsInterstitialAdAdapter.this);
                KsInterstitialAdAdapter.failLoadOnError(KsInterstitialAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1705386683654L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForLoad(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                if (list == null || list.size() == 0) {
                    KsInterstitialAdAdapter.handleErrorOnEmptyLoad(KsInterstitialAdAdapter.this);
                    KsInterstitialAdAdapter.failLoadOnEmpty(KsInterstitialAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1705386683654L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                KsInterstitialAdAdapter.setInterstitialAd(KsInterstitialAdAdapter.this, list.get(0));
                KsInterstitialAdAdapter ksInterstitialAdAdapter = KsInterstitialAdAdapter.this;
                ksInterstitialAdAdapter.applyExtras(KsInterstitialAdAdapter.getInterstitialAd(ksInterstitialAdAdapter).getMediaExtraInfo());
                KsInterstitialAdAdapter.setInteractionListener(KsInterstitialAdAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForClick(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdAdapter.listenerForClickCheck(KsInterstitialAdAdapter.this) != null) {
                            KsInterstitialAdAdapter.listenerForClick(KsInterstitialAdAdapter.this).onAdClicked();
                        }
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1705386683657L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForClose(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1705386683658L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForShow(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdAdapter.listenerForShowCheck(KsInterstitialAdAdapter.this) != null) {
                            KsInterstitialAdAdapter.listenerForShow(KsInterstitialAdAdapter.this).onAdShown();
                        }
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1705386683657L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForDismiss(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdAdapter.listenerForDismissCheck(KsInterstitialAdAdapter.this) != null) {
                            KsInterstitialAdAdapter.listenerForDismiss(KsInterstitialAdAdapter.this).onAdClosed();
                        }
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1705386683658L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForSkip(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdAdapter.listenerForSkipCheck(KsInterstitialAdAdapter.this) != null) {
                            KsInterstitialAdAdapter.listenerForSkip(KsInterstitialAdAdapter.this).onSkippedVideo();
                        }
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1705386683658L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForPlayEnd(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1705386683658L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int i, int i2) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForPlayError(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1705386683658L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForPlayStart(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                        if (currentTimeMillis5 > 1705386683658L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                KsInterstitialAdAdapter.getInterstitialAd(KsInterstitialAdAdapter.this).setAdInteractionListener(KsInterstitialAdAdapter.getInteractionListener(KsInterstitialAdAdapter.this));
                if (KsInterstitialAdAdapter.listenerForLoadCheck(KsInterstitialAdAdapter.this) != null) {
                    KsInterstitialAdAdapter.listenerForLoad(KsInterstitialAdAdapter.this).onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1705386683654L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.logInfoSimple(KsInterstitialAdAdapter.tagForRequestResult(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1705386683654L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdAdapter ksInterstitialAdAdapter, KsInterstitialAd ksInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.interstitialAd = ksInterstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    public static String tagForClick(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener listenerForDismissCheck(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener listenerForDismiss(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForPlayStart(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener listenerForSkip(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void handleErrorOnLoadError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.handleError();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String tagForPlayError(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForLoad(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForShow(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdAdapter.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener listenerForClick(KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksInterstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void failLoadOnEmpty(KsInterstitialAdAdapter ksInterstitialAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdAdapter.failLoad(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(new Runnable() {
            @Override
            public final void run() {
                KsInterstitialAdAdapter.this.requestAd();
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    // Reads the SDK ad's private template by reflection and returns its first AdInfo.
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.interstitialAd);
        AdInfo adInfo = (adTemplate == null || adTemplate.adInfoList.size() <= 0) ? null : adTemplate.adInfoList.get(0);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683670L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd == null || activity == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705386683670L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().build();
        this.interstitialAd.setAdInteractionListener(this.interactionListener);
        int i = this.videoSoundMode;
        if (i != 0) {
            build.setVideoSoundEnable(true ^ (i == 1));
        }
        this.interstitialAd.showInterstitialAd(activity, build);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705386683670L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
