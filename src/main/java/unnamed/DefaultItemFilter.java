/*
 * shouldSkip returns true for a null item, or for one whose platform finds no entry through
 * AdLoaderManager.findEntry; any other item is kept.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The debug build's source filter: leaves out a configured source whose network has no registered adapter, so the
 * chain is built only over networks this build can load (the caller shows a toast when one was left out).
 */
public class DefaultItemFilter implements AdItemFilter {

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem item) {
        return item == null || AdLoaderManager.findEntry(item.getAdPlatform()) == null;
    }
}
