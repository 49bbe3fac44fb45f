/*
 * Contract of the main business module, reached as an ARouter provider. Its calls fall into
 * groups: app and privacy setup, including beforeEnterMain, which takes a Runnable; the main
 * activity's lifecycle, forwarded one call per event; release of ads and location; JSON payloads
 * for login, user info, sign-in, rewards and config; and flags and callbacks for the app shell to
 * read.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdCallbackWrapper;
import unnamed.AdCompleteListener;
import unnamed.AdConfig2;
import unnamed.BannerCallback;
import unnamed.FragmentListener;
import unnamed.JsonCallback2;

/** The app's main-page business: hooks of the launch, the main activity and the account flows. */
public interface IMainBusinessService extends IProvider {

    /**
     * Listener type passed to loadMainPage; it receives the main fragment as a LayoutBaseFragment.
     */
    interface MainClickListener {
        void onMainFragment(LayoutBaseFragment fragment);
    }

    void onAppCreate();

    void initMainProcess(Activity activity);

    void initStorage();

    boolean isPrivacyAgreed();

    boolean isUserSetPrivacy();

    /**
     * onPrivacyAgreed carries two independent flags, so all four combinations can reach an
     * implementation.
     */
    void onPrivacyAgreed(boolean afterAgree, boolean gotoMain);

    void beforeEnterMain(Activity activity, Runnable runnable);

    void onLaunchActivityResult(int requestCode, int resultCode, Intent data);

    void onEnterMain();

    void onMainActivityCreated(Activity activity);

    void loadMainPage(Activity activity, AdConfig2 config, MainClickListener mainClickListener);

    LayoutBaseFragment createGameFragment(AdConfig2 config);

    void showMainDialogs(Activity activity, Runnable noticeCallback, Runnable commonCallback);

    void onMainReady();

    void onMainStart();

    void onMainActivityResumed(Activity activity);

    void onMainPause();

    void onMainStop();

    void onNewIntent(Activity activity, Intent intent);

    void onSaveState(Activity activity, Bundle outState);

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    void onMainActivityDestroyed(Activity activity);

    void releaseAds(Activity activity);

    void releaseLocation();

    void onLoginResult(JSONObject data);

    void onUserInfoUpdate(JSONObject data);

    void onSignInResult(JSONObject data);

    void onTaskReward(JSONObject data);

    void onConfigData(JSONObject data);

    void onUserGroupConfig(JSONObject data);

    AdCallbackWrapper<Boolean> getLoginCallback();

    JsonCallback2 getJsonCallback();

    AdCompleteListener getAdCompleteListener();

    void checkPermissions(BannerCallback callback);

    boolean isAppInstalled(String packageName);

    String getChannelName();

    /**
     * isSpecialChannel and checkChannel return boxed Boolean, so callers can receive null and must
     * check before unboxing.
     */
    Boolean isSpecialChannel();

    Boolean checkChannel();

    boolean isConfigSwitchOn();

    boolean isTrickMode();

    boolean isForceLogoutEnabled();

    boolean isWithdrawHidden();

    boolean hasDeletedAccount();

    void setSwitchState(boolean on);

    void setFragmentListener(FragmentListener listener);

    DebugModel getDebugModel();
}
