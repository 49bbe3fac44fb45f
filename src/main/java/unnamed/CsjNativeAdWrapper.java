/*
 * Adapts a TTNativeAd so it can be driven through the AbstractAdLoader API: most getters read one
 * field of the wrapped ad (title, description, button text, icon or image URLs, media extra info)
 * and return it under the overridden method's name. To display the ad, onAttachView falls back to
 * onTrackViews, which registers the views with the ad and forwards its click and show callbacks to
 * postAdClicked and postAdShown. The image URL list is built once and cached in the inherited
 * keywords field. Each method times its own body and prints the elapsed milliseconds with a
 * decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲原生广告
 */
public class CsjNativeAdWrapper extends AbstractAdLoader<TTNativeAd> {

    /**
     * Loader supplied at construction; none of the methods below read it.
     */
    public AdLoader adLoader;

    /**
     * The ad and listener go to the superclass, which exposes the ad as adSource for every method
     * here.
     */
    public CsjNativeAdWrapper(TTNativeAd csjNativeAd, AdListener adListener, AdLoader adLoader) {
        super(csjNativeAd, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getAdTypeName() {
        long startTime = System.currentTimeMillis();
        String source = adSource.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // True only when the ad's interaction type is exactly 4; any other value reports a
        // non-video ad.
        boolean result = adSource.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            // Destroys the wrapped ad rather than loading one; any exception from destroy is
            // swallowed, so a caller never sees a failure here.
            adSource.destroy();
        } catch (Exception e) {
            // 忽略销毁时的异常
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        TTImage icon = adSource.getIcon();
        // Yields the icon's image URL, or null when the ad has no icon.
        String imageUrl = icon != null ? icon.getImageUrl() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    @Override
    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        // Starts as the empty string so a missing extra-info map returns "" instead of null.
        String adKey = "";
        Map<String, Object> mediaExtraInfo = adSource.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                // Reads a JSONObject stored under a decoded key and takes a decoded field from it;
                // a missing entry (null, then NullPointerException) or a non-JSONObject value
                // (ClassCastException) is caught and gives "".
                adKey = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{},
                        new byte[]{})))
                        .optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } catch (Exception e) {
                adKey = "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adKey;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = adSource.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // Always the same packaged drawable, independent of the wrapped ad.
        int iconRes = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        // Returns the ad's title, not a slot identifier.
        String title = adSource.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public void onAttachView(@NonNull ViewGroup container, @NonNull View targetView) {
        long startTime = System.currentTimeMillis();
        boolean isDeclareMethod = false;
        // Name of the superclass method looked up by reflection below; only its parameter types
        // ViewGroup and List are fixed here.
        String methodName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // getDeclaredMethod only sees methods declared directly on AbstractAdLoader, not
            // inherited ones.
            AbstractAdLoader.class.getDeclaredMethod(
                    methodName,
                    ViewGroup.class,
                    List.class
            );
            isDeclareMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that method is absent does this route to onTrackViews, wrapping the single
        // target view in a one-element list; when it exists, nothing is registered here.
        if (!isDeclareMethod) {
            AppLogger.logWarn(null,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(targetView);
            onTrackViews(container, clickableViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTrackViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Skips registration entirely for an empty list, so no callbacks are wired and
        // postAdClicked or postAdShown will not fire.
        if (adSource != null
                && clickableViews != null
                && clickableViews.size() > 0) {

            // A null container is derived from the first view: the view itself if it is a
            // ViewGroup, else its parent; if it has no parent, container stays null and is passed
            // on as null.
            if (container == null) {
                View targetView = clickableViews.get(0);
                if (targetView instanceof ViewGroup) {
                    container = ((ViewGroup) targetView);
                } else if (targetView.getParent() != null) {
                    container = (ViewGroup) targetView.getParent();
                }
            }

            // Both lists are separate copies of the caller's list, so the caller can change its
            // own list without affecting what was registered; every clickable view is also treated
            // as a creative view.
            List<View> creativeViews = new ArrayList<>(clickableViews);
            List<View> clickViews = new ArrayList<>(clickableViews);

            AdDownloadListener adDownloadListener = new AdDownloadListener();
            // The download listener is set before registration so it is in place when interaction
            // begins.
            adSource.setDownloadListener(adDownloadListener); // 注册下载监听器

            adSource.registerViewForInteraction(
                    container,
                    clickViews, // 可点击view的列表
                    creativeViews, // 触发创意广告的view(点击下载或拨打电话)的列表
                    new TTNativeAd.AdInteractionListener() {

                        // A plain click and a creative click below both end in postAdClicked, so
                        // listeners cannot tell them apart.
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            long callbackStart = System.currentTimeMillis();
                            postAdClicked();
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1705386683044L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            long callbackStart = System.currentTimeMillis();
                            postAdClicked();
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1705386683044L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            long callbackStart = System.currentTimeMillis();
                            postAdShown();
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1705386683044L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDeviceModel() {
        long startTime = System.currentTimeMillis();
        // Returns the ad's description text.
        String description = adSource.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getDeviceMake() {
        long startTime = System.currentTimeMillis();
        String buttonText = adSource.getButtonText();
        // TextUtils.isEmpty covers both null and "", so the decoded default replaces either.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        // A fixed decoded string; it does not depend on the wrapped ad.
        String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built lazily on the first call and cached; later calls return the same list even if the
        // ad's images change.
        if (this.keywords == null) {
            this.keywords = new ArrayList<>();
            List<TTImage> imgList = adSource.getImageList();
            // A null image list leaves an empty cached list, so the result is never null; each
            // image contributes its URL in list order, which may itself be null.
            if (imgList != null) {
                for (TTImage image : imgList) {
                    this.keywords.add(image.getImageUrl());
                }
            }
        }
        // The cached field itself is returned, so a caller that modifies it changes what later
        // calls see.
        List<String> keywords = this.keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683031L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywords;
    }
}
