/*
 * Wraps one bottom ad pool config item, which is set once in the constructor and read back through
 * the getter.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 持有底部广告池的配置项
 */
public class BottomAdPoolItemHolder {
    /**
     * Final, so the getter always returns the item the holder was built with; the constructor
     * stores null without a check.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem configItem;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem configItem) {
        this.configItem = configItem;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfigItem() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = this.configItem;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
}
