/*
 * Holds either a ProgressListener or an Action. Each constructor sets only its own public field
 * and leaves the other null.
 */
package unnamed;

/**
 * 持有一个进度监听器或一个动作对象。
 */
public class LoaderHolder {
    /**
     * 进度监听器
     */
    public ProgressListener config;
    
    /**
     * 动作对象
     */
    public Action source;

    /**
     * 以进度监听器创建持有者
     */
    public LoaderHolder(ProgressListener config) {
        this.config = config;
    }

    /**
     * 以动作对象创建持有者
     */
    public LoaderHolder(Action source) {
        this.source = source;
    }
}
