/*
 * Immutable holder for one boolean that is fixed at construction and read through getEnabled.
 */
package unnamed;

/**
 * 布尔标志持有者
 * <p>
 * 用于持有某个前置条件的布尔标志位。
 */
public class FlagHolder {
    private final boolean enabled;

    public FlagHolder(boolean b) {
        this.enabled = b;
    }

    /**
     * 获取标志值
     */
    public boolean getEnabled() {

        return enabled;
    }
}
