package unnamed;

/**
 * 下载进度监听器实现类,可选择继承相应接口实现相应方法,用于不需要全部实现接口的情形
 */
public class DownloadListenerAdapter extends Candidate {

    /**
     *开始下载
     */
    @Override
    public void onStart(RequestHolder task) {
    }

    /**
     * 正在下载
     *
     * @param soFarBytes   已经下载的长度
     * @param totalBytes   文件的总长度
     */
    @Override
    public void onProgress(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    /**
     * 停止下载
     *
     * @param soFarBytes   已经下载的长度
     * @param totalBytes   文件的总长度
     */
    @Override
    public void onPaused(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    /**
     * 继续开始下载
     *
     * @param soFarBytes   已经下载的长度
     * @param totalBytes   文件的总长度
     */
    @Override
    public void onResumed(RequestHolder task, int soFarBytes, int totalBytes) {
    }

    /**
     * 取消下载
     */
    @Override
    public void onCancelled(RequestHolder task) {
    }

    /**
     * 下载结束
     */
    @Override
    public void onComplete(RequestHolder task) {
    }

    /**
     * 下载出错
     */
    @Override
    public void onError(RequestHolder task, final Throwable exception) {
    }
}
