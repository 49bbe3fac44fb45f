/*
 * Process-wide facade that hands out component services. Each getter asks ARouter for the
 * implementation registered under one interface class and returns it. The manager keeps no state
 * of its own. The companion exposes one lazily created instance under three getter names.
 */
package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.push.IPushService

/**
 * Entry to the components' providers and services: each one is the class registered for its interface
 * with ARouter (`@Route`), found through ARouter's service lookup.
 */
class ComponentManager private constructor() {

    /**
     * ARouter resolves the provider by its interface class. It creates an IProvider on the first
     * lookup, calls its init, and returns the same instance on later lookups, so repeated getter
     * calls are cheap after the first.
     */
    private fun <T> service(type: Class<T>): T = ARouter.getInstance().navigation(type)

    fun getAccountProvider(): IAccountProvider = service(IAccountProvider::class.java)
    fun getActivityProvider(): IActivityProvider = service(IActivityProvider::class.java)
    fun getInterface2(): IAdBlockService = service(IAdBlockService::class.java)
    fun getAdErrorCodes(): IAdErrorCodes = service(IAdErrorCodes::class.java)
    fun getAdLoader(): IAdLoader = service(IAdLoader::class.java)
    fun getAdLoaderProvider(): IAdLoaderProvider = service(IAdLoaderProvider::class.java)
    fun getAdProvider(): IAdProvider = service(IAdProvider::class.java)
    fun getAppInfoProvider(): IAppInfoProvider = service(IAppInfoProvider::class.java)
    fun getAppProvider(): IAppProvider = service(IAppProvider::class.java)
    fun getAppService(): IAppService = service(IAppService::class.java)
    fun getConfigProvider(): IConfigProvider = service(IConfigProvider::class.java)
    fun getDataProvider(): IDataProvider = service(IDataProvider::class.java)
    fun getDeviceService(): IDeviceService = service(IDeviceService::class.java)
    fun getEventProvider(): IEventProvider = service(IEventProvider::class.java)
    fun getGuideService(): IGuideService = service(IGuideService::class.java)
    fun getInfoProvider(): IInfoProvider = service(IInfoProvider::class.java)
    fun getLaunchProvider(): ILaunchProvider = service(ILaunchProvider::class.java)
    fun getLifecycleService(): ILifecycleService = service(ILifecycleService::class.java)
    fun getProvider(): IModuleProvider = service(IModuleProvider::class.java)
    fun getPushProvider(): IPushProvider = service(IPushProvider::class.java)
    fun getPushService(): IPushService = service(IPushService::class.java)
    fun getRewardCheckProvider(): IRewardCheckProvider = service(IRewardCheckProvider::class.java)
    fun getStartupProvider(): IStartupProvider = service(IStartupProvider::class.java)
    fun getStatusProvider(): IStatusProvider = service(IStatusProvider::class.java)
    fun getUserProvider(): IUserProvider = service(IUserProvider::class.java)

    companion object {
        // by lazy uses the default synchronized mode, so concurrent first calls from several
        // threads still create only one ComponentManager.
        private val manager by lazy { ComponentManager() }

        // getInstance, get and getProvider all return the same instance. The companion's
        // getProvider is unrelated to the member getProvider, which returns IModuleProvider.
        fun getInstance(): ComponentManager = manager

        fun get(): ComponentManager = manager

        fun getProvider(): ComponentManager = manager
    }
}
