/*
 * Predicate on config items: returning true means that source gets no loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Decides which configured sources of a position are left out before their loaders are made.
 */
public interface AdItemFilter {

    boolean shouldSkip(PositionConfigBean.PositionConfigItem item);
}
