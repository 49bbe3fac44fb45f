/*
 * Predicate that accepts or rejects a single PositionConfigBean.PositionConfigItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
  * 广告位配置过滤器
  */
public  interface PositionConfigFilter {

    boolean matches(PositionConfigBean.PositionConfigItem positionConfigItem);

}
