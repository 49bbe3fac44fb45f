/*
 * Adapts one BaiduInfoData feed entry for a multi-type list. Almost every getter forwards to the
 * wrapped object. getItemType instead reads the underlying IBasicCPUData's type, video URL and
 * image lists to choose one of three layout constants. Click and impression reports go to the
 * wrapped data, and clicks are also recorded with the SensorsData auto-track helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity, InfoData {

    /**
     * These are the values getItemType returns for MultiItemEntity; multi-image is also the
     * fallback when no other case matches.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * Set once in the constructor; every accessor reads from it.
     */
    private final BaiduInfoData baiduInfo;

    public BaiduInfoItem(BaiduInfoData baiduInfo) {
        this.baiduInfo = baiduInfo;
    }

    /**
     * 返回APP隐私政策链接
     *
     * @return APP隐私政策链接
     */
    public String getAppPrivacyUrl() {
        return baiduInfo.getAppPrivacyUrl();
    }

    @Override
    public List<String> getSmallImages() {
        return baiduInfo.getSmallImages();
    }

    @Override
    public InfoType getInfoType() {
        return baiduInfo.getInfoType();
    }

    /**
     * 判断广告是否是app下载类型
     *
     * @return true为app类型，false非app类型
     */
    public boolean isAppDownload() {
        return baiduInfo.isAppDownload();
    }

    /**
     * 返回信息流广告标题
     *
     * @return 信息流广告标题
     */
    public String getTitle() {
        return baiduInfo.getTitle();
    }

    /**
     * 热词标题
     * @return 热词标题
     */
    public String getHotTitle() {
        return baiduInfo.getHotTitle();
    }

    /**
     * 更新时间
     * @return 更新时间
     */
    public String getUpdateTime() {
        return baiduInfo.getUpdateTime();
    }

    /**
     * 获取广告类型
     * @return int
     * TYPE_SINGLE_IMAGE 单图
     * TYPE_VIDEO 视频
     * TYPE_MULTI_IMAGE 多图
     */
    @Override
    public int getItemType() {
        // Video is checked first. Either of two decoded type strings qualifies, the second only
        // when a video URL is present; otherwise the image counts decide.
        IBasicCPUData data = baiduInfo.getmNative();
        String adType = data.getType();
        List<String> images = data.getImageUrls();
        List<String> smallImages = data.getSmallImageUrls();
        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(data.getVUrl()))) {
            return TYPE_VIDEO;
        } else {
            // Either list having at least three images gives multi-image, and this is checked
            // before the single case. For example, 3 small images and 1 large image gives
            // multi-image.
            if ((smallImages != null && smallImages.size() >= 3) || (images != null && images.size() >= 3)) {
                return TYPE_MULTI_IMAGE;
            } else if ((smallImages != null && smallImages.size() == 1) || (images != null && images.size() == 1)) {
                return TYPE_SINGLE_IMAGE;
            } else {
                return TYPE_MULTI_IMAGE;
            }
        }
    }

    @Override
    public List<String> getImages() {
        return baiduInfo.getImages();
    }

    /**
     * 返回APP权限信息说明url
     *
     * @return APP权限信息说明url
     */
    public String getAppPermissionUrl() {
        return baiduInfo.getAppPermissionUrl();
    }

    /**
     * 返回评论数
     *
     * @return 评论数
     */
    public int getCommentCount() {
        return baiduInfo.getCommentCount();
    }

    /**
     * 返回视频时长
     *
     * @return 返回视频时长
     */
    public int getVideoDuration() {
        return baiduInfo.getVideoDuration();
    }

    /**
     * 返回内容类型
     *
     * @return 内容类型
     */
    @Override
    public ContentType getType() {
        return baiduInfo.getType();
    }

    /**
     * 广告来源，APP品牌名称
     *
     * @return 当前广告来源，APP品牌名称
     */
    public String getAppBrandName() {
        return baiduInfo.getAppBrandName();
    }

    /**
     * 广告来源，APP投放开发者名称
     *
     * @return 当前广告来源，APP投放开发者名称
     */
    public String getAppPublisher() {
        return baiduInfo.getAppPublisher();
    }

    @Override
    public String getLabel() {
        return baiduInfo.getLabel();
    }

    /**
     * 广告来源，作者/来源
     *
     * @return 当前广告来源
     */
    public String getAuthor() {
        return baiduInfo.getAuthor();
    }

    /**
     * 视频播放次数
     *
     * @return 视频播放次数
     */
    public int getVideoPlayCount() {
        return baiduInfo.getVideoPlayCount();
    }

    /**
     * Exposes the wrapped object itself, for callers that need data with no forwarding getter
     * here.
     */
    public BaiduInfoData getBaiduInfo() {
        return baiduInfo;
    }

    public String getAppPackageName() {
        return baiduInfo.getAppPackageName();
    }

    /**
     * The annotation and trackViewOnClick come from the SensorsData SDK; the click goes to the
     * wrapped data before it is tracked.
     */
    @SensorsDataInstrumented
    public void reportClick(View view) {
        baiduInfo.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getAppVersion() {
        return baiduInfo.getAppVersion();
    }

    @Override
    public String getHotImage() {
        return baiduInfo.getHotImage();
    }

    /**
     * Forwards the container view to the wrapped data; unlike reportClick, it makes no analytics
     * call.
     */
    public void reportImpression(View container) {
        baiduInfo.onImpression(container);
    }

    /**
     * 热度值
     * @return 热度
     */
    public long getHotCount() {
        return baiduInfo.getHotCount();
    }

    public String getVideoThumbImage() {
        return baiduInfo.getVideoThumbImage();
    }
}
