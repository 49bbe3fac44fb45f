package unnamed;

/**
 * 状态监听器
 */
public interface StateChangeListener {

    /**
     * 状态改变通知
     */
    void onStateChanged(boolean playVisible, boolean runnning);

}
