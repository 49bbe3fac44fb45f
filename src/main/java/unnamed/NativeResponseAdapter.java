/*
 * Adapts an already loaded Baidu NativeResponse to the AbstractAdLoader contract, so the rest of
 * the program reads ad data only through the base class accessors. Most overrides forward one
 * getter of the wrapped response, and several return a different field than their name suggests:
 * the brand name, icon URL, title, description and logo URL. getAdView lazily builds, renders and
 * caches one XNativeView, and only for responses with a video URL and positive duration.
 * onAttachView and onTrackViews register views with the SDK, whose listener reports exposures and
 * clicks back through postAdShown and postAdClicked. Shared state is the stored context, the
 * cached nativeView and the inherited keywords list that caches image URLs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class NativeResponseAdapter extends AbstractAdLoader<NativeResponse> {


    /**
     * Read only by getAdView; while it is null, getAdView returns null even for a video ad.
     */
    private Context context;
    /**
     * Stays null until the first successful getAdView call, then holds that one view for the
     * adapter's lifetime.
     */
    public XNativeView nativeView;

    /**
     * The response and listener go to the base class, which exposes the response as adSource for
     * every accessor below.
     */
    public NativeResponseAdapter(Context context, NativeResponse adSource, AdListener adListener) {
        super(adSource, adListener);
        setContext(context);
    }

    // 供内部监听器读取广告数据
    public static Object getResponse(NativeResponseAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returned as Object, so the interaction listener in onTrackViews casts it back to
        // NativeResponse before recording an impression.
        Object response = adapter.adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public String getAdTypeName() {
        long startTime = System.currentTimeMillis();
        // Returns the response's brand name.
        String brandName = adSource.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Only action type 2 counts; any other value gives false, and getDeviceMake uses this
        // result to pick its button label.
        boolean result = adSource.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        // Returns the response's icon URL.
        String iconUrl = adSource.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * 获取视频广告的view<p/>
     * 如果广告不是视频广告，返回 null
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Both conditions must hold to continue: for example a non-empty video URL with a duration
        // of 0 still returns null here.
        if (TextUtils.isEmpty(adSource.getVideoUrl()) || adSource.getDuration() <= 0) {
            AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683741L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Checked after the video test, so a non-video ad returns null without looking at the
        // context.
        if (context == null) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683741L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Only the first successful call creates and renders the view; later calls return the same
        // instance without applying the progress settings or calling render again.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // The item is bound before render so the view has the ad to draw.
            nativeView.setNativeItem(adSource);
            nativeView.render();
        }
        XNativeView view = nativeView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        // Returns the response's title.
        String title = adSource.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public void onAttachView(@NonNull ViewGroup viewGroup, @NonNull View targetView) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = false;
        // The method name comes from StringDecoder and is looked up on AbstractAdLoader with a
        // (ViewGroup, List) signature.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            AbstractAdLoader.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup succeeds nothing more happens; only after NoSuchMethodException is the
        // target view wrapped in a one-element list and handed to onTrackViews with the given
        // group.
        if (!hasMethod) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(targetView);
            onTrackViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告来源的logo
     *
     * @return 资源 id
     */
    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed resource from this module, the same for every response.
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    /**
     * 百度广告中的大图，转变成标准结构：多个图片链接
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The inherited keywords list is built once and reused; a single image URL wins, and the
        // multi-picture list is used only when that URL is empty. If both are missing the list
        // stays empty but non-null, so later calls do not retry.
        if (this.keywords == null) {
            this.keywords = new ArrayList<>();
            if (!TextUtils.isEmpty(adSource.getImageUrl())) {
                this.keywords.add(adSource.getImageUrl());
            } else if (adSource.getMultiPicUrls() != null && adSource.getMultiPicUrls().size() > 0) {
                this.keywords.addAll(adSource.getMultiPicUrls());
            }
        }
        List<String> urls = this.keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public void onTrackViews(@NonNull ViewGroup parent, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // With a null response or an empty list nothing is registered and the listener below never
        // exists.
        if (adSource != null && clickableViews != null && clickableViews.size() > 0) {
            // 未传入 parent 时，从第一个可点击 View 推断
            if (parent == null) {
                if (clickableViews.get(0) instanceof ViewGroup) {
                    parent = (ViewGroup) clickableViews.get(0);
                } else if (clickableViews.get(0).getParent() != null) {
                    parent = (ViewGroup) clickableViews.get(0).getParent();
                }
            }
            // parent may be reassigned above, so it is not effectively final; this copy lets the
            // anonymous listener capture it.
            View anchorView = parent;
            ((NativeResponse) adSource).registerViewForInteraction(parent, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getResponse(NativeResponseAdapter.this)).recordImpression(anchorView);
                    postAdShown();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Forwards the click to the base class listener path.
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdToken() {
        long startTime = System.currentTimeMillis();
        // The logo URL is read twice, once for the log line and once for the return value.
        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getBaiduLogoUrl());
        String logoUrl = adSource.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public String getDeviceModel() {
        long startTime = System.currentTimeMillis();
        // Returns the response's description.
        String desc = adSource.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getDeviceMake() {
        long startTime = System.currentTimeMillis();
        // Reads the label from the application's resources: action type 2 gives the download
        // label, any other type the detail label.
        String buttonText = AppSdk.getApp().getResources().getString(
                isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        // The value comes from StringDecoder alone and does not depend on the response.
        String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
