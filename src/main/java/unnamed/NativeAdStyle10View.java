/*
 * Lays out a native ad card with a marquee decoration, using layout yg_sdk_native_ad_style_10. The
 * constructor configures the marquee by style number and refreshes it once; setAdVisible refreshes
 * it again after every visibility change. Each getter looks its view up in rootView on every call
 * with no caching, and the logo, description and icon slots have no view and return null.
 * bindIconView hands the banner image container to a new BannerImageLoader through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 带跑马灯的原生广告样式视图
 */
public class NativeAdStyle10View extends AdContainerView {

    /**
     * Held as a plain View and cast to AdMarqueeView where styled; null when the layout has no
     * adMarqueeView, in which case the constructor skips all marquee setup.
     */
    private final View adMarqueeView; // 广告跑马灯视图

    public NativeAdStyle10View(Context context, ViewGroup parent, int style) {
        // rootView is read straight after this call, so it must already hold the inflated layout
        // once super returns.
        super(context, parent);

        // 获取并初始化 AdMarqueeView
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The view with id adMarqueeView must be an AdMarqueeView, or the casts below throw
        // ClassCastException.
        if (adMarqueeView != null) {
            // 设置跑马灯的样式
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets one pink colour given twice, style 3 gets two three-colour sets through
            // setMultiColors, and any other style gets only its style number and no colours here.
            if (style == 2) {
                // 设置颜色
                ((AdMarqueeView) adMarqueeView).setColors(new int[] {
                        0xFFFF9CB1, 0xFFFF9CB1
                });
            } else if (style == 3) {
                // 设置两组颜色
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[] {
                        0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41
                }, new int[] {
                        0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC
                });
            }
            // Refresh runs after the style and colours are set, so the marquee first draws with
            // them.
            ViewUtils.refresh(adMarqueeView); // 初始化跑马灯
        }
    }

    @Override
    public int getLayoutId() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        int layoutId = R.layout.yg_sdk_native_ad_style_10; // 布局ID
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId; // 返回布局ID
    }

    @Override
    public TextView getTitleView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        TextView titleView = rootView.findViewById(R.id.tv_ad_title); // 标题文本视图
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView; // 返回标题文本视图
    }

    @Override
    public TextView getAdvertiserView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // The advertiser slot and the ad-choice slot both resolve to the same tv_ad_btn view, so
        // text written for the advertiser lands in that button.
        TextView actionTextView = rootView.findViewById(R.id.tv_ad_btn); // 动作按钮文本视图
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionTextView; // 返回动作按钮文本视图
    }

    @NonNull
    @Override
    public View getAdChoiceView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // Marked @NonNull, so the layout must contain tv_ad_btn; findViewById returns null when
        // the id is absent.
        View actionButton = rootView.findViewById(R.id.tv_ad_btn); // 动作按钮视图
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton; // 返回动作按钮视图
    }

    @Override
    public View getCallToActionView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // This layout supplies close_btn for the call-to-action slot rather than a separate action
        // button.
        View closeButton = rootView.findViewById(R.id.close_btn); // 关闭按钮视图
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton; // 返回关闭按钮视图
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // Nullable: a layout without fl_shake_group yields null, and callers must then skip shake
        // setup.
        ViewGroup shakeContainer = rootView.findViewById(R.id.fl_shake_group); // 摇一摇容器
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeContainer; // 返回摇一摇容器
    }

    @Override
    public ImageView getLogoView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers of getLogoView must accept null.
        return null; // 返回空的Logo视图
    }

    @Override
    public TextView getDescriptionView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view exists here, so callers must accept null and show no description.
        return null; // 返回空的广告来源视图
    }

    @Override
    public ImageView getImageView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // The image slot is filled by the iv_tag tag image, while the ad picture goes through the
        // banner container.
        ImageView tagImageView = rootView.findViewById(R.id.iv_tag); // 标签图像视图
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagImageView; // 返回标签图像视图
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // bindIconView depends on this lookup returning the fl_ad_img container.
        ViewGroup bannerContainer = rootView.findViewById(R.id.fl_ad_img); // 广告图片容器
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer; // 返回广告图片容器
    }

    @Override
    public ImageView getIconView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view exists in this layout, so callers must accept null.
        return null; // 返回空的主图像视图
    }

    @Override
    public void setAdVisible(boolean visibility) {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // The superclass applies visibility first, so the marquee refresh runs against the new
        // state.
        super.setAdVisible(visibility); // 调用父类的 setVisible 方法
        ViewUtils.refresh(adMarqueeView); // 更新跑马灯
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindIconView() {
        long methodStartTime = System.currentTimeMillis(); // 记录方法入口时间
        // Every bind creates a new BannerImageLoader aimed at the fl_ad_img container from
        // getBannerContainer.
        setListener(new BannerImageLoader(getBannerContainer())); // 加载广告图片
        long elapsed = System.currentTimeMillis() - methodStartTime; // 计算执行时间
        if (elapsed > 1705386683476L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
