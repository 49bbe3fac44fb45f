/*
 * ARouter-registered entry point that the app's component layer calls for SDK setup and ad
 * requests. init starts AppSdk with the config manager's SDK config and creates the
 * AdLoaderManager with the current enabled flag. launch runs init when AppSdk isn't ready yet,
 * then starts pending loads, the remote config, device identity, OAID and report scheduling. Every
 * request becomes an AdSlotController.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.IAdProvider;

/**
 * The ad SDK as the app's components see it ({@link com.syvetor.basis.componentprovider.ComponentManager}'s ad
 * provider): init stores the SDK's parameters and registers the ad networks, launch starts their SDKs (the
 * preloading of the configured positions is the ad loader provider's, which AppInitializer.initComponents calls
 * right after init), and each ad request of the app gets a slot controller over the position worker.
 */
@Route(path = "/ad/provider")
public class AdProvider implements IAdProvider {
    /** The ad SDK's version, as its device report gives it. */
    static final int SDK_VERSION_CODE = 30014;

    /**
     * Defaults to on, and is kept here so that a setAdEnabled call made before the SDK is ready is
     * applied by the next init.
     */
    private boolean adEnabled = true;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application, ActivityConfig config) {
        AppSdk.init(application, AdConfigManager.getInstance().getSdkConfig(config));
        AdLoaderManager.initInstance(AppSdk.getConfig()).setAllEnabled(adEnabled);
    }

    @Override
    public void launch(Application application, ActivityConfig config) {
        if (!AppSdk.isReady()) {
            init(application, config);
        }
        // The init above runs first when needed, so the instance startPending uses has already
        // been created by initInstance.
        AdLoaderManager.getInstance().startPending();
        // the SDK's remote config (the cached one while fresh, else fetched; a failed fetch falls back to the cached one),
        // its device identity (device id, OAID) and its scheduled statistics flush start with it
        AdConfigManager2.getInstance().init();
        AdConfigManager2.getInstance().restoreOrRefresh();
        DeviceIdManager.getInstance().init(application, AppSdk.getConfig());
        OaidManager.getInstance(application).requestOaid(application, null);
        ReportScheduler.startScheduling();
    }

    @Override
    public void setAdEnabled(Application application, boolean enabled) {
        adEnabled = enabled;
        if (AppSdk.isReady()) {
            AdLoaderManager.initInstance(AppSdk.getConfig()).setAllEnabled(enabled);
        }
    }

    @Override
    public void setOaid(String oaid) {
        AppSdk.cachePage(oaid);
    }

    @Override
    public int getSDKVersionCode() {
        return SDK_VERSION_CODE;
    }

    @Override
    public String getSdkVersionName() {
        // The name is the numeric code as text, so both getters report 30014.
        return String.valueOf(SDK_VERSION_CODE);
    }

    /** Whether a loaded ad of the unit waits in the cache. */
    @Override
    public boolean isAdAvailable(String unitId) {
        // Answers from the factory registry of loaders, keyed by unit id.
        return AdLoaderFactory4.registry().hasLoader(unitId);
    }

    @Override
    public AdViewHolder loadSplashAd(AdLoaderManager3 request, RequestBuilder3 listener) {
        AdViewHolder holder = new AdSlotController(request);
        // Only the splash path attaches a listener here; createAdRequest and createFeedAd return
        // the controller without one.
        holder.dispatchEvent(listener);
        return holder;
    }

    @Override
    public AdViewHolder createAdRequest(AdLoaderManager3 request) {
        return new AdSlotController(request);
    }

    @Override
    public AdViewHolder createFeedAd(AdLoaderManager3 request) {
        return new AdSlotController(request);
    }
}
