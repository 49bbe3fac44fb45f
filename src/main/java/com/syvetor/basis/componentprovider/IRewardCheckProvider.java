/*
 * Component contract told the outcome of a reward check: either a timeout, or a result with two
 * boolean flags.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRewardCheckProvider extends IProvider {
    void onCheckTimeout();

    void onCheckResult(boolean rewardPending, boolean cachedFlag);
}
