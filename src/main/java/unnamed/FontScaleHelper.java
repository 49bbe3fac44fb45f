package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;

// 根据系统字体缩放，将应用字体缩放限定为 1.0 或 1.3
public class FontScaleHelper {

    /** 缓存的目标字体缩放比率（1.0 或 1.3） */
    private float targetFontScale = -1.0F;

    /** 缓存的系统字体缩放比率（用于只读比较） */
    private float systemFontScale = -1.0F;

    /** 缓存的已四舍五入字体缩放比率 */
    private Double roundedFontScale;

    /**
     * 获取 FontScaleHelper 的单例实例。
     * 线程安全且延迟加载。
     */
    public static FontScaleHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 延迟计算目标字体缩放并缓存它以及系统只读缩放。
     * 仅它改变 targetFontScale — 原始系统值保持在 systemFontScale 中。
     */
    private void ensureFontScale(Resources resources) {
        if (roundedFontScale != null) {
            return;
        }

        // 捕获系统报告的字体缩放（只读）
        if (systemFontScale == -1.0F) {
            systemFontScale = resources.getConfiguration().fontScale;
        }

        if (targetFontScale != -1.0F) {
            return;
        }

        // 选择目标缩放：如果等于或小于 1.29 保持 1.0，否则夹值到 1.3
        if (systemFontScale <= 1.29) {
            targetFontScale = 1.0F;
        } else {
            targetFontScale = 1.3F;
        }

        // 缓存目标的四舍五入 Double 表示
        roundedFontScale = new BigDecimal(targetFontScale).setScale(2, 4).doubleValue();
    }

    // ===== 公共便利方法 =====

    /**
     * 强制将 Resources 应用的字体缩放设置为正常值 (1.0)。
     * 这修改了返回的 Resources 配置（等效于 applyFontScale(resources, 1.0f)）。
     */
    public Resources normalizeFontScale(Resources resources) {
        return applyFontScale(resources, 1.0F);
    }

    /**
     * 将任意字体缩放因子应用到 Resources 的配置中。
     *
     * @param resources 要处理的基础 Resources
     * @param fontScale 要应用到配置的缩放
     * @return 同一个 Resources 实例，已更新为请求的缩放
     */
    public Resources applyFontScale(Resources resources, float fontScale) {
        if (resources.getConfiguration().fontScale != fontScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 将 WebView 的文本缩放固定为 100%，不受设备无障碍设置影响。
     * 第二个参数未使用。
     */
    public void applyWebTextZoom(WebView webView, String text) {

        // 将 WebView 的文本缩放（以百分比表示）设置为 100。
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(100);
    }

    /**
     * 应用目标字体缩放（如果尚未计算则先计算）。
     */
    public Resources applyScaledResources(Resources resources) {
        ensureFontScale(resources);
        return applyFontScale(resources, targetFontScale);
    }

    /**
     * 返回计算的四舍五入字体缩放作为 Double（目标缩放，四舍五入到 2 位小数）。
     * 如果需要，在计算之前确保字段已填充。
     */
    public double getScaledFontScale(Resources resources) {
        ensureFontScale(resources);
        return roundedFontScale;
    }

    /** 私有构造函数防止外部实例化 */
    private FontScaleHelper() {
    }

    /**
     * 由类加载器保证的线程安全单例持有者。
     * 初始化是延迟的且线程安全的。
     */
    public static class InstanceHolder {
        private static final FontScaleHelper INSTANCE = new FontScaleHelper();

        private InstanceHolder() {
        }

        public static FontScaleHelper getInstance() {
            return INSTANCE;
        }
    }
}
