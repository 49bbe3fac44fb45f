/*
 * Listener told of status changes through the loading, loaded or failed codes 1 to 3.
 */
package unnamed;

public interface StatusListener {
    /**
     * 加载中
     */
    public static final int STATUS_LOADING = 1;
    /**
     * 加载成功
     */
    public static final int STATUS_LOADED = 2;
    /**
     * 加载失败
     */
    public static final int STATUS_FAILED = 3;

    void onStatusChanged(int status);
}
