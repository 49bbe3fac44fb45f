/*
 * Serves as the step app's main-business service, looked up through ARouter, answering many host
 * queries with fixed values and forwarding lifecycle hooks to analytics. Its two main flows are
 * the overlay-permission gate and main-page loading. beforeEnterMain and onMainActivityResumed may
 * send the user to the overlay settings screen with REQUEST_CODE. The result comes back in
 * onLaunchActivityResult, which resumes the runnable deferred in pendingRunnable, or in
 * onMainActivityResult, which acts only when overlayPermissionRequested is set. loadMainPage picks
 * a URL, either from preferences or from the config's game page, builds a fragment through ARouter
 * and passes it to the click listener.
 */
package com.syvetor.step.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.step.consts.debug.InformationEdit
import com.syvetor.step.location.LocationCenter
import com.syvetor.step.permission.MustCheckPermissionActivity
import com.syvetor.step.step.StepCounterService
import com.syvetor.step.utils.UserGroupTestManager
import com.syvetor.step.web.StepWebInterface
import com.talratra.guang.debugtools.model.DebugModel

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AppHelper
import unnamed.AdCallbackWrapper
import unnamed.ModuleProvider
import unnamed.AnalyticsTracker
import unnamed.BannerCallback
import unnamed.ScheduledTaskRunner
import unnamed.FeatureFlags
import unnamed.AdConfig2
import unnamed.StringUtils
import unnamed.JsonCallback2
import unnamed.PermissionFlags
import unnamed.FragmentListener
import unnamed.StringDecoder
import unnamed.PreferenceStore
import unnamed.MainPageEvent
import unnamed.AdCompleteListener
import unnamed.SettingsStore
import unnamed.OverlayPermissionHelper
import unnamed.AdConfig8
import unnamed.BatteryMonitor

/**
 * ARouter registers the class under this path, so other modules can get this service by path
 * lookup instead of by direct reference.
 */
@Route(path = "/main_business/service/main")
class StepMainBusinessService : SensorMainBusinessService(), IMainBusinessService {

    /**
     * REQUEST_CODE both launches the overlay settings screen and matches its result; both result
     * handlers accept it as either the request code or the result code.
     */
    companion object {
        // 悬浮窗授权请求码
        private const val REQUEST_CODE = 6615

        /**
         * Passed as a lambda to BatteryMonitor, so the clock is read each time the lambda is
         * invoked, not once when loadMainPage runs.
         */
        @JvmStatic
        private fun currentTime(): Long = System.currentTimeMillis()
    }

    /**
     * Set only by the resume path; onMainActivityResult ignores results until this is true.
     */
    private var overlayPermissionRequested = false
    /**
     * Created lazily by getLoginCallback and reused on later calls while the user is not logged
     * in.
     */
    private var loginCallback: AdCallbackWrapper<Boolean>? = null
    // 悬浮窗授权返回后继续执行
    private var pendingRunnable: Runnable? = null
    /**
     * Set by either request path but checked only in onMainActivityResumed, so a resume does not
     * ask again once this instance has asked.
     */
    private var overlayPermissionAsked = false


    /**
     * Lets the superclass handle the login first, then records an app start and an event named by
     * a decoded string.
     */
    override fun onLoginResult(jSONObject: JSONObject?) {
        super.onLoginResult(jSONObject)
        AnalyticsTracker.trackAppStart()
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun initMainProcess(activity: Activity?) {
    }

    /**
     * Fixed answer: privacy always counts as agreed, whatever the stored state.
     */
    override fun isPrivacyAgreed(): Boolean {
        return true
    }

    override fun isAppInstalled(cameraId: String?): Boolean {
        return false
    }

    override fun getChannelName(): String {
        return ""
    }

    /**
     * A null body or a missing nested object leaves the current group unchanged; a missing inner
     * field stores an empty string as the group.
     */
    override fun onUserGroupConfig(bodyData: JSONObject?) {
        bodyData?.let {
            it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { groupObj ->
                UserGroupTestManager.instance.userGroup = groupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }

    override fun onEnterMain() {
        super.onEnterMain()
        // Records the current time as the privacy-agree time each time the main page is entered.
        AnalyticsTracker.recordAgreePrivacyTime(System.currentTimeMillis())
    }

    override fun releaseAds(activity: Activity?) {
    }

    override fun init(context: Context?) {
    }

    override fun onMainPause() {
        super.onMainPause()
    }

    override fun onMainReady() {
    }

    override fun isUserSetPrivacy(): Boolean {
        return false
    }

    override fun releaseLocation() {
        LocationCenter.instance.stopLocation()
    }

    override fun isTrickMode(): Boolean {
        return false
    }

    override fun onSaveState(activity: Activity?, outState: Bundle?) {
    }

    override fun isForceLogoutEnabled(): Boolean {
        return false
    }

    /**
     * Records app start and home-page views on every resume, then may ask for the overlay
     * permission once per instance.
     */
    override fun onMainActivityResumed(activity: Activity?) {
        AnalyticsTracker.trackAppStart()
        AnalyticsTracker.trackHomePage()
        // All four conditions must hold: a non-null activity, no earlier request from this
        // instance, a logged-in user and a known user group.
        if (activity != null && !overlayPermissionAsked && SettingsStore.getInstance().isLoggedIn()
            && UserGroupTestManager.instance.hasUserGroup()
        ) {
            // The desktop-component setting is recorded as true only when the scheduled task is
            // actually scheduled.
            if (ScheduledTaskRunner.shouldRun()) {
                AnalyticsTracker.setSettingDesktopComponent(true)
                ScheduledTaskRunner.schedule()
            } else {
                AnalyticsTracker.setSettingDesktopComponent(false)
            }
            // If any of the three conditions holds (skipped, already granted, or handled earlier),
            // the overlay is not requested and DesktopPaper is recorded as false.
            if (OverlayPermissionHelper.isSkipped()
                || OverlayPermissionHelper.hasPermission(activity)
                || PermissionFlags.wasOverlayHandled()
            ) {
                AnalyticsTracker.setSettingDesktopPaper(false)
                AnalyticsTracker.trackDesktopPaper()
            } else {
                AnalyticsTracker.setSettingDesktopPaper(true)
                // Both flags are set before launching, so onMainActivityResult accepts the coming
                // result and later resumes do not ask again.
                overlayPermissionRequested = true
                overlayPermissionAsked = true
                //没有权限，跳转悬浮窗授权页
                OverlayPermissionHelper.requestPermission(activity, REQUEST_CODE)
            }
        }
    }

    override fun onAppCreate() {
        AnalyticsTracker.recordStartupDuration()
    }

    override fun getJsonCallback(): JsonCallback2? {
        return ModuleProvider.getInstance()
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }

    /**
     * Gates entry to the main page: it either runs the runnable at once or stores it until the
     * overlay settings screen returns.
     */
    override fun beforeEnterMain(activity: Activity, runnable: Runnable) {
        // Unlike the resume path, this requires isNeverEnabled and does not check
        // overlayPermissionAsked.
        if (SettingsStore.getInstance().isLoggedIn() && SettingsStore.getInstance()
                .isNeverEnabled() && UserGroupTestManager.instance.hasUserGroup()
        ) {
            if (ScheduledTaskRunner.shouldRun()) {
                AnalyticsTracker.setSettingDesktopComponent(true)
                ScheduledTaskRunner.schedule()
            } else {
                AnalyticsTracker.setSettingDesktopComponent(false)
            }
            if (OverlayPermissionHelper.isSkipped()
                || OverlayPermissionHelper.hasPermission(activity)
                || PermissionFlags.wasOverlayHandled()
            ) {
                AnalyticsTracker.setSettingDesktopPaper(false)
                AnalyticsTracker.trackDesktopPaper()
                // In this branch the runnable runs synchronously, before beforeEnterMain returns.
                runnable.run()
            } else {
                AnalyticsTracker.setSettingDesktopPaper(true)
                overlayPermissionAsked = true
                // onLaunchActivityResult runs this stored runnable once the settings screen
                // reports back with a matching code.
                pendingRunnable = runnable
                //请求悬浮窗授权
                //没有权限，跳转悬浮窗授权页
                ComponentManager.getInstance().getGuideService().showOverlayGuide(activity)
                OverlayPermissionHelper.requestPermission(activity, REQUEST_CODE)
            }
        } else {
            // When the gate conditions do not all hold, entry goes ahead with no permission step.
            runnable.run()
        }
    }

    override fun onPrivacyAgreed(afterAgree: Boolean, gotoMain: Boolean) {
        super.onPrivacyAgreed(afterAgree, gotoMain)
    }

    override fun onConfigData(data: JSONObject?) {
    }

    override fun showMainDialogs(activity: Activity?, noticeCallback: Runnable?, commonCallback: Runnable?) {
    }

    /**
     * Posting sticky means subscribers that register after this call still receive the event.
     */
    override fun onMainActivityCreated(activity: Activity?) {
        val configText: String = AdConfig8.configText47
        if (StringUtils.startsWith(configText, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, 2, null)) {
            EventBus.getDefault().postSticky(MainPageEvent())
        }
    }

    /**
     * Starts the step counter and the battery monitor on every call, then builds the main fragment
     * from one of two sources.
     */
    override fun loadMainPage(activity: Activity?, config: AdConfig2?, mainClickListener: IMainBusinessService.MainClickListener?) {
        StepCounterService.instance.initStepCounter()
        BatteryMonitor.getInstance().init(activity, { currentTime() }, FeatureFlags.getToastShown())
        // The preferences URL wins when resolveFlag is true; if it is false and config is null, no
        // fragment is delivered.
        if (SettingsStore.getInstance().resolveFlag()) {
            openWebPage(mainClickListener)
        } else if (config != null) {
            AnalyticsTracker.trackProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            val gamePageUrl: String = config.gamePageUrl
            val habitatFrag: LayoutBaseFragment
            // A URL that matches the decoded prefix goes to a fixed decoded route with the URL as
            // an extra; any other URL is parsed and routed as an ARouter URI. Both routes attach
            // StepWebInterface's canonical name under a decoded key.
            if (StringUtils.startsWith(
                    gamePageUrl,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, 2, null as Any?
                )
            ) {
                val navigation =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            gamePageUrl
                        )
                        .withBoolean(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
                        )
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StepWebInterface::class.java.canonicalName
                        )
                // If the navigation result is null or is not a LayoutBaseFragment, this cast
                // throws.
                habitatFrag = navigation.navigation() as LayoutBaseFragment
            } else {
                val navigationLocal =
                    ARouter.getInstance()
                        .build(Uri.parse(gamePageUrl))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StepWebInterface::class.java.canonicalName
                        )
                habitatFrag = navigationLocal.navigation() as LayoutBaseFragment
            }
            // With a null listener, the fragment is built but never attached.
            mainClickListener?.onMainFragment(habitatFrag)
        }
    }
    /**
     * 跳转webview
     */
    private fun openWebPage(clickListener: IMainBusinessService.MainClickListener?) {
        val preferenceStore: PreferenceStore =
            PreferenceStore.getInstance(AppHelper.getApplication())
        val totalSteps: String =
            preferenceStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null as String?)
        AnalyticsTracker.trackProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), totalSteps)
        val fragment: LayoutBaseFragment
        // The same prefix test as in loadMainPage chooses between the fixed route with an extra
        // and direct URI routing.
        if (StringUtils.startsWith(
                totalSteps,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, 2, null as Any?
            )
        ) {
            val navigation =
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        totalSteps
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StepWebInterface::class.java.canonicalName
                    )
                    .withBoolean(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
                    )
            fragment = navigation.navigation() as LayoutBaseFragment
        } else {
            val navigationLocal =
                ARouter.getInstance()
                    .build(Uri.parse(totalSteps))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StepWebInterface::class.java.canonicalName
                    )

            fragment = navigationLocal.navigation() as LayoutBaseFragment
        }
        clickListener?.onMainFragment(fragment)
    }

    /**
     * The reward data is ignored; only an analytics event is sent.
     */
    override fun onTaskReward(data: JSONObject?) {
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onSignInResult(data: JSONObject?) {
        super.onSignInResult(data)
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Acts only while a runnable is pending and either code equals REQUEST_CODE. For example,
     * requestCode 6615 with a cancelled resultCode still matches.
     */
    override fun onLaunchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val runnable = pendingRunnable
        if (runnable != null && (resultCode == REQUEST_CODE || requestCode == REQUEST_CODE)) {
            val application: Application = AppHelper.getApplication()
            // Permission is checked again on the application context instead of being read from
            // resultCode. A grant is marked as handled, so later gate checks pass through
            // wasOverlayHandled.
            if (OverlayPermissionHelper.hasPermission(application)) {
                PermissionFlags.setOverlayHandled()
                AnalyticsTracker.setDesktopPaperSettingValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                AnalyticsTracker.setDesktopPaperSettingValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsTracker.trackDesktopPaper()
            // The deferred entry continues whether or not the permission was granted.
            runnable.run()
        }
    }

    /**
     * Same result handling for the resume path, with no deferred runnable to run.
     */
    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (overlayPermissionRequested && (resultCode == REQUEST_CODE || requestCode == REQUEST_CODE)) {
            val application: Application = AppHelper.getApplication()
            if (OverlayPermissionHelper.hasPermission(application)) {
                PermissionFlags.setOverlayHandled()
                AnalyticsTracker.setDesktopPaperSettingValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                AnalyticsTracker.setDesktopPaperSettingValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            AnalyticsTracker.trackDesktopPaper()
        }
    }

    /**
     * Uses the same prefix test as onMainActivityCreated, so this switch is on exactly when that
     * method posts the sticky event.
     */
    override fun isConfigSwitchOn(): Boolean {
        val configText: String = AdConfig8.configText47
        return StringUtils.startsWith(configText, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, 2, null as Any?)
    }

    override fun isSpecialChannel(): Boolean? {
        return null
    }

    /**
     * Returns null for logged-in users; otherwise the same LoginResultCallback is returned on each
     * call.
     */
    override fun getLoginCallback(): AdCallbackWrapper<Boolean>? {
        if (SettingsStore.getInstance().isLoggedIn()) {
            return null
        }
        if (loginCallback == null) {
            loginCallback = LoginResultCallback()
        }
        return loginCallback
    }

    override fun checkChannel(): Boolean? {
        return null
    }

    override fun isWithdrawHidden(): Boolean {
        return false
    }

    override fun initStorage() {
    }

    override fun getAdCompleteListener(): AdCompleteListener? {
        return null
    }

    override fun onMainStop() {
        super.onMainStop()
    }

    override fun onMainStart() {
        super.onMainStart()
    }

    override fun setSwitchState(b: Boolean) {
    }

    override fun setFragmentListener(iIll11I: FragmentListener?) {
    }

    override fun hasDeletedAccount(): Boolean {
        return false
    }

    /**
     * onShow fires before the check starts, and the adapter then routes the outcome to onClose or
     * onError.
     */
    override fun checkPermissions(callback: BannerCallback?) {
        callback?.onShow()
        MustCheckPermissionActivity.checkPermission(PermissionCallbackAdapter(callback))
    }

    override fun onMainActivityDestroyed(activity: Activity?) {
        // Clears the shared overlay flags; this instance's own request flags stay as they are.
        PermissionFlags.resetOverlayFlags()
    }

    override fun createGameFragment(config: AdConfig2?): LayoutBaseFragment? {
        return null
    }

    override fun onUserInfoUpdate(data: JSONObject?) {
        super.onUserInfoUpdate(data)
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Delegates entirely to InformationEdit.buildDebugModel.
     */
    override fun getDebugModel(): DebugModel {
        val debugModel = InformationEdit.buildDebugModel()
        return debugModel
    }

}
