package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 穿山甲下载类广告的下载监听（应用内不处理下载进度）
 */
public class AdDownloadListener implements TTAppDownloadListener {
}
