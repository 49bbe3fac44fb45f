package unnamed;

/**
 * 加载 监听器
 */
public interface LoadListener {

    /**
     * 加载进度
     */
    void onProgress(int position);

    /**
     * 文件加载完成回调
     */
    void onFileReady(String filePath);

    /**
     * 文件加载错误回调
     */
    void onFileError(String msg);

    /**
     * 加载完成
     */
    void onComplete();
}
