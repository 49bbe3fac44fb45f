package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 广点通下载过程回调
 */
public interface GdtApkCallback {

    /**
     * 下载进程开始
     */
    void onApkDownloadStart(GdtApkType.Type type);

    /**
     * 安装进程开始
     */
    void onApkInstallStart(GdtApkType.Type type);
}
