/*
 * Adapts a KsNativeAd to the AbstractAdLoader contract: each getter reads one property of the
 * wrapped ad at call time, so results follow whatever the ad currently holds. Image URLs are
 * collected once and cached in the inherited keywords list. Interaction tracking runs through
 * onTrackViews, which registers the caller's views with the ad and turns the ad's click and show
 * callbacks into postAdClicked and postAdShown. onAttachView routes into onTrackViews only when a
 * reflection check on AbstractAdLoader finds no matching method.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends AbstractAdLoader<KsNativeAd> {

    public KsNativeAdWrapper(KsNativeAd adSourceInfo, AdListener adListener) {
        super(adSourceInfo, adListener);
    }

    @Override
    public boolean isVideoAd() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // True only when the ad's interaction type equals 1; every other value yields false.
        boolean videoAd = adSource.getInteractionType() == 1; // 检查交互类型是否为 1
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd; // 返回结果
    }

    @Override
    public String getAdTypeName() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // The type name is the ad's source string as returned, with no mapping or default applied.
        String adTypeName = adSource.getAdSource(); // 获取广告来源
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeName; // 返回结果
    }

    @Override
    public String getSlotId() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // The slot id reported here is the app name held by the ad, not an id from configuration.
        String slotId = adSource.getAppName(); // 获取应用名称
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId; // 返回结果
    }

    @Override
    public String getDeviceInfo() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // This getter hands back the ad's app icon URL, so callers reading device info receive
        // that URL.
        String deviceInfo = adSource.getAppIconUrl(); // 获取应用图标地址
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfo; // 返回结果
    }

    @Override
    public String getDeviceModel() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // The ad's description text is what callers receive as the device model.
        String deviceModel = adSource.getAdDescription(); // 获取广告描述
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceModel; // 返回结果
    }

    @Override
    public String getDeviceMake() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        String deviceMake = adSource.getActionDescription();
        // TextUtils.isEmpty treats both null and an empty string as empty, so either case takes
        // the decoded fallback instead of the ad's action description.
        if (TextUtils.isEmpty(deviceMake)) {
            deviceMake = StringDecoder.decode(new byte[]{}, new byte[]{}); // 动作描述为空时使用默认值
        }
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceMake; // 返回结果
    }

    @Override
    public int getIconRes() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // A fixed drawable from this ad source's own resource package, the same for every ad.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag; // 图标资源
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes; // 返回图标资源
    }

    @Override
    public void loadAd() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppKey() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // The key is decoded anew on every call rather than stored in a field.
        String appKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey; // 返回结果
    }

    @Override
    public View getAdView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // Each call builds a new play config with sound disabled, so the video starts muted, and
        // asks the ad for its video view using the application from AppSdk.getApp() rather than an
        // Activity.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false); // 配置视频播放设置
        View videoView = adSource.getVideoView(AppSdk.getApp(), config); // 获取广告视图
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView; // 返回结果
    }

    public KsNativeAd getAd() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // Exposes the wrapped ad itself for callers that need SDK calls this wrapper does not
        // cover.
        KsNativeAd ad = adSource; // 获取广告对象
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad; // 返回结果
    }

    @Override
    public void onAttachView(@NonNull ViewGroup container, @NonNull View view) {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // Stays false unless the reflective lookup below succeeds.
        boolean isHasSuperMethod = false;
        String methodName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // getDeclaredMethod searches only methods declared directly on AbstractAdLoader, not
            // inherited ones, and needs the exact parameter types (ViewGroup, List); a miss throws
            // NoSuchMethodException, which is printed and then treated as not found.
            AbstractAdLoader.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            isHasSuperMethod = true; // 父类声明了该方法
        } catch (NoSuchMethodException e) {
            e.printStackTrace(); // 捕获异常
        }
        // When the lookup fails, the attached view is wrapped in a one-element list and tracked
        // directly; when it succeeds this method does nothing further. Example: attaching a single
        // card view registers exactly that one view for clicks and impressions.
        if (!isHasSuperMethod) {
            AppLogger.logWarn(null,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{})); // 记录警告日志
            List<View> list = new ArrayList<>();
            list.add(view);
            onTrackViews(container, list); // 追踪视图
        }
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // Built lazily on the first call and cached in keywords; later calls return the same list
        // object, so edits made by a caller persist. A null image list from the ad leaves an empty
        // list cached, and it is not rebuilt on later calls.
        if (this.keywords == null) {
            this.keywords = new ArrayList<>();
            List<KsImage> imageList = adSource.getImageList(); // 获取图片列表
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    // Each image URL is added as returned, with no null or duplicate check.
                    this.keywords.add(ksImage.getImageUrl()); // 处理图片列表
                }
            }
        }
        List<String> imageUrls = this.keywords;
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls; // 返回结果
    }

    @Override
    public void onTrackViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // Registration happens only with a non-null ad and at least one view; otherwise nothing is
        // registered and no click or show callbacks will arrive for this wrapper.
        if (adSource != null && list != null && list.size() > 0) {
            // Without a container, one is inferred from the first view: the view itself if it is a
            // ViewGroup, else its current parent. A non-group view with no parent leaves the
            // container null, and null is passed on to the ad.
            if (viewGroup == null) {
                View virtualView = list.get(0); // 获取第一个视图
                if (virtualView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) virtualView;
                } else {
                    if (virtualView.getParent() != null) {
                        viewGroup = (ViewGroup) virtualView.getParent(); // 使用其父视图
                    }
                }
            }

            // The anonymous listener ties callbacks to this wrapper: each click the ad reports
            // becomes one postAdClicked call and each impression one postAdShown call, while the
            // download dialog show and dismiss callbacks take no action.
            adSource.registerViewForInteraction(viewGroup, list, new KsNativeAd.AdInteractionListener() { // 注册交互监听器
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
                    long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
                    if (elapsed > 1705386683671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // Returns false for every download dialog request and never uses the given
                    // click listener.
                    return false; // 返回结果
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
                    long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
                    if (elapsed > 1705386683671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
                    long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
                    if (elapsed > 1705386683671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
                    postAdClicked(); // 处理广告点击事件
                    long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
                    if (elapsed > 1705386683671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
                    postAdShown(); // 处理广告展示事件
                    long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
                    if (elapsed > 1705386683671L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
