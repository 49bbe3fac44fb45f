/*
 * Adapts a GDT unified native ad to AbstractAdLoader. Its getters hand the SDK's title,
 * description, icon URL, image list and app info to callers. Rendering happens in onTrackViews,
 * which finds or builds a NativeAdContainer around the caller's layout, binds the ad to it,
 * forwards exposure and click events to the superclass and reports SDK errors to StatsReporter.
 * For a video ad, getAdView must run before onTrackViews, because onTrackViews binds only a
 * MediaView that getAdView already created. onAttachView is a second entry point that, when a
 * reflective lookup fails, funnels into onTrackViews with a single view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAd
        extends AbstractAdLoader<NativeUnifiedADData> {

    /**
     * Edge length in pixels of the proxy click view that onTrackViews adds, converted from 15dp
     * once when the class loads.
     */
    private static final int viewSize = DensityUtils.dpToPx(15.0F);

    /**
     * Created lazily by getAdView for NATIVE_VIDEO ads and reused afterwards; onTrackViews binds
     * video playback only when this is non-null.
     */
    private MediaView mediaView;

    /**
     * Null when the shorter constructor is used; onTrackViews then builds a default VideoOption
     * and stores it here before binding the MediaView.
     */
    private VideoOption videoOption;

    public GdtNativeAd(NativeUnifiedADData nativeUnifiedADData, String stockAdType, String catalog, String layer, AdListener listener) {
        // Delegates with a null VideoOption, so a video ad gets a default-built option at bind
        // time.
        this(nativeUnifiedADData, null, stockAdType, catalog, layer, listener);
    }

    public GdtNativeAd(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String stockAdType, String catalog, String layer, AdListener listener) {
        // The superclass keeps the SDK object as adSource, which every getter below reads.
        super(nativeUnifiedADData, listener);

        // These three tags are read back through the static accessors at the end of the class when
        // an ad error is reported.
        this.sourceTag = stockAdType;
        this.adTag = catalog;
        this.slotId = layer;
        this.videoOption = videoOption;
    }

    @Override
    public String getAdTypeName() {
        long decodeStartTime = System.currentTimeMillis();
        String title = adSource.getTitle();
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * The answer comes from the SDK's isAppAd flag, not from the pattern type that getAdView
     * checks for video.
     */
    @Override
    public boolean isVideoAd() {
        long decodeStartTime = System.currentTimeMillis();
        boolean appAd = adSource.isAppAd();
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }

    /**
     * Returns a fixed decoded string without consulting the SDK object.
     */
    @Override
    public String getAppKey() {
        long decodeStartTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void loadAd() {
        long decodeStartTime = System.currentTimeMillis();
        // Releases the wrapped SDK ad rather than requesting one, and swallows any exception from
        // destroy so it never reaches the caller.
        if (null != adSource) {
            try {
                adSource.destroy();
            } catch (Exception ignored) {
            }
        }
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long decodeStartTime = System.currentTimeMillis();
        // 视频广告返回MediaView
        if (adSource.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            // The same MediaView is returned on every later call, so repeated calls never create a
            // second view; it is built on the context from AppSdk.
            if (null == mediaView) {
                mediaView = new MediaView(AppSdk.getApp());
            }

            long decodeCost = System.currentTimeMillis() - decodeStartTime;
            if (decodeCost > 1705386683680L) {
                System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Non-video ads get null and leave mediaView null, so onTrackViews later skips video
        // binding.
        return null;
    }

    @Override
    public void onAttachView(@NonNull ViewGroup viewGroup, @NonNull View shareView) {
        long decodeStartTime = System.currentTimeMillis();
        boolean existsMethod = false;
        try {
            // Looks up by reflection a method with a decoded name and a (ViewGroup, List)
            // signature that AbstractAdLoader itself declares; getDeclaredMethod ignores inherited
            // methods. On NoSuchMethodException the stack trace is printed and the fallback below
            // runs.
            AbstractAdLoader.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Class[]{ViewGroup.class, List.class});
            existsMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Fallback: shareView is wrapped in a one-element list, so it becomes the first and only
        // promotion view handed to onTrackViews. When the lookup succeeds, this method does
        // nothing further.
        if (!existsMethod) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> mPromotionViews = new ArrayList<>();
            mPromotionViews.add(shareView);
            onTrackViews(viewGroup, mPromotionViews);
        }
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSlotId() {
        long decodeStartTime = System.currentTimeMillis();
        // The app name wins only when the app info exists and its name is non-empty. For example,
        // an empty app name falls through and the title is returned.
        if (adSource.getAppMiitInfo() != null && !TextUtils.isEmpty(adSource.getAppMiitInfo().getAppName())) {
            String appName = adSource.getAppMiitInfo().getAppName();
            long decodeCost = System.currentTimeMillis() - decodeStartTime;
            if (decodeCost > 1705386683680L) {
                System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String title = adSource.getTitle();
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDeviceModel() {
        long decodeStartTime = System.currentTimeMillis();
        String desc = adSource.getDesc();
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getDeviceInfo() {
        long decodeStartTime = System.currentTimeMillis();
        String iconUrl = adSource.getIconUrl();
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getDeviceMake() {
        long decodeStartTime = System.currentTimeMillis();
        // Like getAppKey, this returns a fixed decoded string that does not depend on the ad.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public int getIconRes() {
        long decodeStartTime = System.currentTimeMillis();
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon resource is provided; 0 is returned for every ad.
        return 0;
    }

    @Override
    public List<String> getImageUrls() {
        long decodeStartTime = System.currentTimeMillis();
        // keywords is filled once and then reused, so later calls return the same list. An image
        // list of three URLs yields those three in order; a null or empty list yields one entry
        // holding getImgUrl().
        if (null == keywords) {
            keywords = new ArrayList<>();
            List<String> imgList = adSource.getImgList();
            if (null != imgList && !imgList.isEmpty()) {
                keywords.addAll(imgList);
            } else {
                keywords.add(adSource.getImgUrl());
            }
        }

        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywords;
    }

    @Override
    public void onTrackViews(@NonNull ViewGroup adLayout,
                             @NonNull final List<View> promotionViews) {
        long decodeStartTime = System.currentTimeMillis();
        // Returns early only when adLayout is null and promotionViews holds at least one view.
        if (adLayout == null && promotionViews != null && promotionViews.size() > 0) {
            long decodeCost = System.currentTimeMillis() - decodeStartTime;
            if (decodeCost > 1705386683680L) {
                System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = adLayout.getContext();

        // When an ancestor container is found, no views are added and the caller's promotion views
        // are registered directly as the clickable views.
        NativeAdContainer nativeAdContainer = findNativeAdContainer(adLayout);
        List<View> clickableViews = promotionViews;
        if (null == nativeAdContainer) {
            // With no container above, a full-size container is appended to adLayout, and only a
            // viewSize-square proxy view inside it is registered with the SDK as clickable.
            nativeAdContainer = new NativeAdContainer(context);
            adLayout.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // 新建一个小视图作为点击代理，原视图的点击转发给它
            final View view = new View(context);
            clickableViews = new ArrayList<>();
            clickableViews.add(view);
            nativeAdContainer.addView(view, viewSize, viewSize);
            // Only the first promotion view gets this forwarding listener, which replaces any
            // click listener it had and requires a non-empty list. A click on that view calls
            // performClick on the proxy and then reports the click to SensorsData auto-tracking.
            promotionViews.get(0).setOnClickListener(v -> {
                long decodeStartTime1 = System.currentTimeMillis();
                view.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long decodeCost1 = System.currentTimeMillis() - decodeStartTime1;
                if (decodeCost1 > 1705386683680L) {
                    System.out.println(decodeCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Logs a decoded prefix plus the number of promotion views passed in, not the number of
        // clickable views actually bound.
        AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + promotionViews.size());
        // clickableViews is either the caller's list or the single proxy view, depending on
        // whether a container was found.
        adSource.bindAdToView(context, nativeAdContainer, null, clickableViews);
        // Set after binding. Exposure and click go to the superclass's postAdShown and
        // postAdClicked.
        adSource.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long decodeStartTime = System.currentTimeMillis();
                postAdShown();
                long decodeCost = System.currentTimeMillis() - decodeStartTime;
                if (decodeCost > 1705386683679L) {
                    System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long decodeStartTime = System.currentTimeMillis();
                postAdClicked();
                long decodeCost = System.currentTimeMillis() - decodeStartTime;
                if (decodeCost > 1705386683679L) {
                    System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long decodeStartTime = System.currentTimeMillis();
                // The report text is the SDK error code, a decoded separator and the error
                // message. StatsReporter receives it with a first argument of 1 and this ad's
                // three tags.
                String s = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                StatsReporter.getInstance(AppSdk.getApp())
                        .trackAdFromSlot(1, getSourceTag(GdtNativeAd.this), getAdTag(GdtNativeAd.this),
                                getSlotId(GdtNativeAd.this), s);
                long decodeCost = System.currentTimeMillis() - decodeStartTime;
                if (decodeCost > 1705386683679L) {
                    System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                // Status changes trigger no action.
                long decodeStartTime = System.currentTimeMillis();
                long decodeCost = System.currentTimeMillis() - decodeStartTime;
                if (decodeCost > 1705386683679L) {
                    System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // mediaView is non-null only if getAdView already ran for a video ad, so calling
        // onTrackViews first skips video binding.
        if (null != mediaView) {
            if (null == videoOption) {
                // Stored in the field, so later calls reuse this default.
                videoOption = new VideoOption.Builder().build();
            }

            // None of these media callbacks takes any action; playback events are not forwarded
            // anywhere.
            adSource.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoLoading() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoInit() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long decodeStartTime = System.currentTimeMillis();
                    long decodeCost = System.currentTimeMillis() - decodeStartTime;
                    if (decodeCost > 1705386683680L) {
                        System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks up from viewGroup's parent, not from viewGroup itself, and returns the first
     * NativeAdContainer found. Counts 0 through 5 each test one level before the walk advances, so
     * the sixth ancestor is the last one tested. Null is returned when the chain ends or nothing
     * matches within that depth.
     */
    private NativeAdContainer findNativeAdContainer(ViewGroup viewGroup) {
        long decodeStartTime = System.currentTimeMillis();
        // 向上查找NativeAdContainer的最大次数
        final int matchedCountMax = 5;
        // 匹配计数
        int matchedCount = 0;
        ViewParent container = viewGroup.getParent();
        while (matchedCount <= matchedCountMax) {
            if (container instanceof NativeAdContainer) {
                long decodeCost = System.currentTimeMillis() - decodeStartTime;
                if (decodeCost > 1705386683680L) {
                    System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return (NativeAdContainer) container;
            } else if (null == container) {
                break;
            }
            container = container.getParent();
            // 获取父视图做循环判断时才算匹配
            matchedCount++;
        }
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Set only by the constructor; the static getter below exposes it to the error report inside
     * onTrackViews.
     */
    private final String sourceTag;

    /**
     * These static accessors take the instance explicitly; onADError passes GdtNativeAd.this.
     */
    public static String getSourceTag(GdtNativeAd gdtNativeAd) {
        long decodeStartTime = System.currentTimeMillis();
        String sourceTag = gdtNativeAd.sourceTag;
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTag;
    }

    private final String adTag;

    public static String getAdTag(GdtNativeAd gdtNativeAd) {
        long decodeStartTime = System.currentTimeMillis();
        String adTag = gdtNativeAd.adTag;
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    private final String slotId;

    /**
     * Returns the stored slot field, unlike the instance getSlotId(), which returns the app name
     * or title.
     */
    public static String getSlotId(GdtNativeAd gdtNativeAd) {
        long decodeStartTime = System.currentTimeMillis();
        String slotId = gdtNativeAd.slotId;
        long decodeCost = System.currentTimeMillis() - decodeStartTime;
        if (decodeCost > 1705386683680L) {
            System.out.println(decodeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }
}
