/*
 * Connects one ad loader to an AdManager4 controller. The constructor builds the controller with a
 * NativeAdState taken from the loader. The showAd, loadAd and onAdClick overrides clear the reward
 * flag and then call the controller's loadAd, preload and requestAd. The nested AdSlotListener
 * turns controller events into calls on the loader's request builder, and releases the loader key
 * in KeyedTaskQueue when a load succeeds or fails. getIconView and destroy queue the companion's
 * gated load and show steps behind that key, so each waits until the key is unlocked.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * 广告位控制器
 *
 */
class AdSlotController(loader: AdLoaderManager3) :
    AdViewHolder(loader) {

    /**
     * Created once in init and used by the overrides below; it holds the config, the key wrapper,
     * the first NativeAdState and the listener.
     */
    private val adController: AdManager4

    init {
        val adView = TextWrapper(loader.getKey())
        // The initial view state copies the container and installs the view listener only when the
        // loader supplies them, so a null container or factory leaves that part unset.
        val reward = NativeAdState()
        val container = loader.getContainer()
        if (container != null) {
            reward.setContainer(container)
        }
        val factory = loader.getViewFactory()
        if (factory != null) {
            reward.setListener { adLoad, context, container, item ->
                return@setListener createAdViewForLoad(factory, adLoad, context, container, item)
            }
        }
        // If isAdReady throws, the throw is swallowed and setReady is skipped, so construction
        // still finishes.
        try {
            reward.setReady(loader.isAdReady())
        } catch (th: Throwable) {

        }
        // The listener gets both the loader and this slot, so its callbacks can reach the request
        // builder and toggle the reward flag on this slot.
        adController =
            AdManager4(loader.getConfig(), adView, reward, AdSlotListener(loader, this))
    }

    /**
     * 显示视图
     */
    override fun showAd(activity: Activity?, adLoaderManager2: AdLoaderManager3) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())

        val message = StringCipher.decode(byteArrayOf(), byteArrayOf()) + getAdLoader().getKey() +
            StringCipher.decode(byteArrayOf(), byteArrayOf())

        // The reward flag is cleared before each show, load or click request, and only onAdShown
        // sets it again.
        clearRewardFlag()

        // A fresh state is built from the argument's loader, not the constructor's, so a show can
        // use a different container, factory or ready value than init did.
        val reward = NativeAdState()
        val container = adLoaderManager2.getContainer()
        if (container != null) {
            reward.setContainer(container)
        }
        val factory = adLoaderManager2.getViewFactory()
        if (factory != null) {
            reward.setListener { adLoad, context, parent, item ->
                return@setListener createAdViewForShow(factory, adLoad, context, parent, item)
            }
        }
        try {
            reward.setReady(adLoaderManager2.isAdReady())
        } catch (th: Throwable) {
        }

        // The show path passes the new state to the controller's loadAd, while the plain load path
        // below uses preload without a state.
        adController.loadAd(activity, reward)
    }

    /**
     * 拉取视图
     */
    override fun loadAd(activity: Activity?) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())

        val message = StringCipher.decode(byteArrayOf(), byteArrayOf()) + getAdLoader().getKey() +
            StringCipher.decode(byteArrayOf(), byteArrayOf())

        clearRewardFlag()

        adController.preload(activity)
    }

    /**
     * 广告点击
     */
    override fun onAdClick(activity: Activity?) {
        StringCipher.decode(byteArrayOf(), byteArrayOf())

        val message = StringCipher.decode(byteArrayOf(), byteArrayOf()) + getAdLoader().getKey() +
            StringCipher.decode(byteArrayOf(), byteArrayOf())

        clearRewardFlag()

        // Click requests reach the controller as requestAd, after the same flag reset.
        adController.requestAd(activity)
    }

    /**
     * 内部事件监听
     */
    class AdSlotListener(val adLoader: AdLoaderManager3, val slot: AdSlotController) :
        AdEventListener2 {

        /**
         * 广告开始加载
         */
        override fun onAdStarted() {
            // Each callback forwards only when the loader has a request builder, so a null builder
            // turns the event into a no-op.
            adLoader.getRequestBuilder()?.execute()
        }

        override fun onAdResumed() {
            adLoader.getRequestBuilder()?.reset()
        }

        override fun onAdLoadError(errorInfo: ItemInfo?) {
            // ignored
        }

        /**
         * 广告信息错误
         */
        override fun onAdError(errorInfo: ItemInfo?) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val message = StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), byteArrayOf())).append(adLoader.getKey())
                .append(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                .append(if (errorInfo == null) "" else StringCipher.decode(byteArrayOf(), byteArrayOf()) + errorInfo)
                .toString()

            adLoader.getRequestBuilder()?.let {
                it.setHeaders(ErrorInfo().also { temp ->
                    temp.setMessage(errorInfo?.getLabel())
                    // When errorInfo is null, the message becomes null and the code falls back to
                    // 0.
                    temp.setCode(errorInfo?.getIndex() ?: 0)
                })
            }
        }

        /**
         * 广告展示
         */
        override fun onAdShown() {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val message =
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + adLoader.getKey() +
                    StringCipher.decode(byteArrayOf(), byteArrayOf())

            // Sets the shared ready flag, for reward-video sources only, before the builder cache
            // is cleared; onAdEnded and onAdClosed clear the flag again.
            enableRewardFlag(slot)

            adLoader.getRequestBuilder()?.clearCache()
        }

        /**
         * 广告预加载
         */
        override fun onAdPrepared() {
            adLoader.getRequestBuilder()?.setMethod()
        }

        /**
         * 广告结束展示
         */
        override fun onAdEnded() {
            disableRewardFlag(slot)
        }

        /**
         * 广告奖励
         */
        override fun onAdRewardInfo(rewardInfo: AdRewardInfo?) {
            adLoader.getRequestBuilder()?.cancel()
        }

        /**
         * 广告被点击
         */
        override fun onAdClicked() {
            adLoader.getRequestBuilder()?.enqueue()
        }

        /**
         * 广告关闭
         */
        override fun onAdClosed() {
            disableRewardFlag(slot)

            adLoader.getRequestBuilder()?.setListener()
        }

        /**
         * 广告加载失败
         */
        override fun onAdFailed(message: String?) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val message2 =
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + adLoader.getKey() +
                    StringCipher.decode(byteArrayOf(), byteArrayOf())

            // Releases the loader key so a load or show queued with postRunWhenUnlocked can run;
            // the failure message then goes to setUrl.
            KeyedTaskQueue.getInstance().unlockLater(adLoader.getKey())
            adLoader.getRequestBuilder()?.setUrl(message)
        }

        /**
         * 广告加载结束
         */
        override fun onAdLoaded() {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val message =
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + adLoader.getKey() +
                    StringCipher.decode(byteArrayOf(), byteArrayOf())

            // A successful load releases the key just as a failure does, so queued work goes ahead
            // either way.
            KeyedTaskQueue.getInstance().unlockLater(adLoader.getKey())

            adLoader.getRequestBuilder()?.setRetry()
        }

        /**
         * 广告跳过
         */
        override fun onSkippedVideo() {
            adLoader.getRequestBuilder()?.addParam()
        }

    }

    companion object {
        /**
         * enableRewardFlag and disableRewardFlag let the nested listener reach the private flag
         * setters through the slot it was given.
         */
        fun enableRewardFlag(vh: AdSlotController) {
            vh.setRewardFlag()
        }

        fun disableRewardFlag(vh: AdSlotController) {
            vh.clearRewardFlag()
        }

        /**
         * This is the gated load that getIconView runs. A blocked key goes to notifyAdReady.
         * Otherwise, a key for which checkFrequency returns true goes to notifyAdError, and both
         * are posted to the main thread. Only when neither check applies does the controller
         * start.
         */
        private fun loadAd(vh: AdSlotController) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val message =
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + vh.getAdLoader().getKey()

            if (ComponentManager.getInstance().getInterface2()
                    .isBlocked(vh.getAdLoader().getKey())
            ) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val msg = StringCipher.decode(byteArrayOf(), byteArrayOf()) + vh.getAdLoader().getKey()
                ThreadUtils2.runOnMainImmediately {
                    notifyAdReady(vh)
                }
            } else if (AdFrequencyManager.getInstance().checkFrequency(vh.getAdLoader().getKey())) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val msg = StringCipher.decode(byteArrayOf(), byteArrayOf()) + vh.getAdLoader().getKey()
                ThreadUtils2.runOnMainImmediately {
                    notifyAdError(vh)
                }
            } else {
                vh.adController.start()
            }
        }

        /**
         * This is the gated show that destroy runs, with the same two checks in the same order:
         * blocked first, then frequency. Only an unblocked key for which checkFrequency returns
         * false reaches showResult.
         */
        private fun showAd(vh: AdSlotController) {
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            val message =
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + vh.getAdLoader().getKey()

            if (ComponentManager.getInstance().getInterface2()
                    .isBlocked(vh.getAdLoader().getKey())
            ) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val msg = StringCipher.decode(byteArrayOf(), byteArrayOf()) + vh.getAdLoader().getKey()
                ThreadUtils2.runOnMainImmediately {
                    notifyAdClicked(vh)
                }
            } else if (AdFrequencyManager.getInstance().checkFrequency(vh.getAdLoader().getKey())) {
                StringCipher.decode(byteArrayOf(), byteArrayOf())
                val msg = StringCipher.decode(byteArrayOf(), byteArrayOf()) + vh.getAdLoader().getKey()
                ThreadUtils2.runOnMainImmediately {
                    notifyAdShown(vh)
                }
            } else {
                vh.adController.showResult()
            }
        }

        /**
         * Both view builders pass the same arguments, with true as the last one, to the static
         * AdViewFactory.createAdView. The factory instance only decides, in the callers, whether
         * the listener is installed.
         */
        private fun createAdViewForShow(
            factory: AdViewFactory,
            adLoad: Int,
            context: Context,
            container: ViewGroup,
            item: AbstractAdLoader<*>
        ): NativeAdLayout {
            return AdViewFactory.createAdView(adLoad, context, container, item, true)
        }

        private fun createAdViewForLoad(
            factory: AdViewFactory,
            adLoad: Int,
            context: Context,
            container: ViewGroup,
            item: AbstractAdLoader<*>
        ): NativeAdLayout {
            return AdViewFactory.createAdView(adLoad, context, container, item, true)
        }

        /**
         * Each notify helper passes its decoded string to the builder's setUrl and does nothing
         * when there is no builder.
         */
        private fun notifyAdClicked(vh: AdSlotController) {
            vh.getAdLoader().getRequestBuilder()?.setUrl(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdShown(vh: AdSlotController) {
            vh.getAdLoader().getRequestBuilder()?.setUrl(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdReady(vh: AdSlotController) {
            vh.getAdLoader().getRequestBuilder()?.setUrl(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdError(vh: AdSlotController) {
            vh.getAdLoader().getRequestBuilder()?.setUrl(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * 仅激励视频广告时置为就绪
     */
    private fun setRewardFlag() {
        // getViewHolder builds a new AdReward on every call. When the config or its source type is
        // null, no type is copied and the check depends on AdReward's default. The flag lives on
        // the KeyedTaskQueue singleton and is not tied to this slot's key.
        if (getViewHolder().getSourceType() == AInfoAdSourceType.REWARD_VIDEO) {
            KeyedTaskQueue.getInstance().setReady(true)
        }
    }

    /**
     * 仅激励视频广告时取消就绪
     */
    private fun clearRewardFlag() {
        if (getViewHolder().getSourceType() == AInfoAdSourceType.REWARD_VIDEO) {
            KeyedTaskQueue.getInstance().setReady(false)
        }
    }

    /**
     * Queues the gated showAd behind this loader's key, so it waits until the key is unlocked, for
     * example by onAdLoaded or onAdFailed.
     */
    override fun destroy() {
        KeyedTaskQueue.getInstance().postRunWhenUnlocked(getAdLoader().getKey()) {
            showAd(this)
        }
    }


    /**
     * getCoverView and getTitleView both stop the controller, while getContainerView and release
     * both call handleClosed.
     */
    override fun getCoverView() {
        adController.stop()
    }

    override fun getContainerView() {
        adController.handleClosed()
    }

    override fun getTitleView() {
        adController.stop()
    }

    /**
     * Builds a snapshot of the current loader and config on every call; the loader fields stay
     * unset when getLoader returns null.
     */
    override fun getViewHolder(): AdReward {
        val reward = AdReward()
        val item = adController.getLoader()
        if (item != null) {
            reward.setAppId(item.getSourceInfo()?.getAppId())
            reward.setSessionId(item.getSessionId())
            reward.setChannel(item.getChannel())
            reward.setPlacementId(item.getPlacementId())
        }
        val params = adController.getConfig()
        if (params != null) {
            reward.setAdUnitId(params.getAdUnitId())
            params.getSourceType()?.let {
                // The when maps each AdSourceType constant to the AInfoAdSourceType of the same
                // name, for example REWARD_VIDEO to REWARD_VIDEO, and setRewardFlag depends on
                // that match. Because the when is used as a value, Kotlin rejects the code until a
                // new AdSourceType constant gets a branch here.
                reward.setSourceType(
                    when (it) {
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    }
                )
            }
        }
        return reward
    }

    override fun getIconView() {
        // Queues the gated loadAd behind the loader key, in the same way destroy queues the show.
        KeyedTaskQueue.getInstance().postRunWhenUnlocked(getAdLoader().getKey()) {
            loadAd(this)
        }
    }

    override fun release() {
        adController.handleClosed()
    }

    override fun isReady(): Boolean {
        // Returns false while the controller has no loader.
        return adController.getLoader()?.isReady() ?: false
    }
}
