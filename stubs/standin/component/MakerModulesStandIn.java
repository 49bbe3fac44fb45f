// A stand-in for the maker's modules that serve ComponentManager's other providers in the maker's app (module,
// activity, launch, config, data, event, push, startup, app, app-info, app-service, lifecycle, status, info,
// reward-check, push-service and guide); not rebuilt: ARouter serves this one class under each interface it names,
// with only the members called. It starts, fetches, shows and pushes nothing; it gives no ids, channel or flag of
// its own (null: the callers fall back to the app's own ChannelManager and stores); the return page stays on, the
// component is not supported here and there is no debug panel page; the reward check's result goes nowhere
// (RewardAdManager's own sticky event still carries it). It keeps the ActivityConfig the start gives it.
package standin.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IActivityProvider;
import com.syvetor.basis.componentprovider.IAppInfoProvider;
import com.syvetor.basis.componentprovider.IAppProvider;
import com.syvetor.basis.componentprovider.IAppService;
import com.syvetor.basis.componentprovider.IConfigProvider;
import com.syvetor.basis.componentprovider.IDataProvider;
import com.syvetor.basis.componentprovider.IEventProvider;
import com.syvetor.basis.componentprovider.IGuideService;
import com.syvetor.basis.componentprovider.IInfoProvider;
import com.syvetor.basis.componentprovider.ILaunchProvider;
import com.syvetor.basis.componentprovider.ILifecycleService;
import com.syvetor.basis.componentprovider.IModuleProvider;
import com.syvetor.basis.componentprovider.IPushProvider;
import com.syvetor.basis.componentprovider.IRewardCheckProvider;
import com.syvetor.basis.componentprovider.IStartupProvider;
import com.syvetor.basis.componentprovider.IStatusProvider;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.ActivityConfig;

@Route(path = "/standin/maker_modules")
public class MakerModulesStandIn implements IActivityProvider, IAppInfoProvider, IAppProvider, IAppService,
        IConfigProvider, IDataProvider, IEventProvider, IGuideService, IInfoProvider, ILaunchProvider,
        ILifecycleService, IModuleProvider, IPushProvider, IPushService, IRewardCheckProvider, IStartupProvider,
        IStatusProvider {
    public ActivityConfig config;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void updateConfig(ActivityConfig config) {
        this.config = config;
    }

    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getProviderId() {
        return null;
    }

    @Override
    public String getPrimaryId() {
        return null;
    }

    @Override
    public String getLaunchActivityName() {
        return null;
    }

    @Override
    public Boolean getFlagOverride() {
        return null;
    }

    @Override
    public void notifyConfigChanged() {
    }

    @Override
    public String getAdChannel() {
        return null;
    }

    @Override
    public void syncData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void prefetch() {
    }

    @Override
    public void showOverlayGuide(Activity activity) {
    }

    @Override
    public String getInfoValue() {
        return null;
    }

    @Override
    public void showPrompt() {
    }

    @Override
    public void openApp() {
    }

    @Override
    public boolean isReturnPageDisabled() {
        return false;
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public DebugModel getDebugModel() {
        return null;
    }

    @Override
    public void onCheckTimeout() {
    }

    @Override
    public void onCheckResult(boolean rewardPending, boolean cachedFlag) {
    }

    @Override
    public void checkStatus() {
    }
}
