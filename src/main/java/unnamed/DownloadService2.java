/*
 * Declares a download service that reports readiness, a timeout and a URL, downloads or requests
 * files, and reports completion with paths and extra JSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 表示一个下载服务业务
 */
public interface DownloadService2 extends AppDelegate {

  /**
   * 判断下载服务是否就绪
   * @return 是否就绪
   */
  boolean isReady();

  /**
   * 接口超时时间
   */
  long getTimeout();

  String getUrl();

  /**
   * 执行下载逻辑
   */
  void download(String path, String fileUrl, DownloadCallback callback);

  /**
   * 请求服务端下载文件
   */
  void requestFile(String url, DownloadCallback callback);

  interface DownloadCallback extends Callbacks.DownloadCallback {
    void onComplete(boolean isOk, String path, String fileUrl, JSONObject extra);
  }

}
