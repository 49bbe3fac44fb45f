package unnamed;

public abstract class ConditionChecker{
    /**
     * 广告位是否启动
     */
    public abstract boolean isEnabled();

    /**
     * 广告位是否准备完毕
     */
    public abstract boolean isReady();

    /**
     * 广告位是否允许播放
     * @param event 广告事件
     */
    public abstract boolean isAllowed(AdEvent event);
}
