// A stand-in for the maker's main-app module that takes the reward-video check's result (IRewardCheckProvider,
// told by RewardAdManager when the check times out or ends): no such module is here, so the result goes nowhere;
// RewardAdManager's own sticky FlagHolder event still carries it to the main screen.
package standin.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IRewardCheckProvider;

@Route(path = "/standin/reward_check")
public class RewardCheckStandIn implements IRewardCheckProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void onCheckTimeout() {
    }

    @Override
    public void onCheckResult(boolean rewardPending, boolean cachedFlag) {
    }
}
