/*
 * Lets the caller supply the banner's layout and its views. Once inflated, the layout from
 * getLayoutId is passed to attachView. The view getters are meant to return views found in that
 * layout, so they only make sense after attachView has run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 横幅广告（BannerHolder）的外观配置：由使用方给出布局与其中各个视图。
 */
public interface BannerConfig {
    /** 1 模板横幅，其余为自渲染横幅 */
    int getBannerType();

    int getLayoutId();

    /** 布局加载后交给配置，以便它查找其中的视图 */
    void attachView(View rootView);

    TextView getTitleView();

    ViewGroup getBannerContainer();

    TextView getDescriptionView();

    View getActionView();

    TextView getButtonView();

    ImageView getIconView();

    ImageView getMediaView();

    View getCloseView();

    ImageView getLogoView();
}
