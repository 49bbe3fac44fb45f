/*
 * Abstract adapter for IMainBusinessService. It gives empty bodies to the privacy, enter-main,
 * start, pause and stop hooks and to the login, user-info and sign-in callbacks, so a subclass
 * must implement every other method.
 */
package com.syvetor.basis.componentprovider.main;

import org.json.JSONObject;

/** Base of the main business service: the account and main-page hooks an app may leave as they are. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onPrivacyAgreed(boolean afterAgree, boolean gotoMain) {
    }

    @Override
    public void onEnterMain() {
    }

    @Override
    public void onMainStart() {
    }

    @Override
    public void onMainPause() {
    }

    @Override
    public void onMainStop() {
    }

    @Override
    public void onLoginResult(JSONObject data) {
    }

    @Override
    public void onUserInfoUpdate(JSONObject data) {
    }

    @Override
    public void onSignInResult(JSONObject data) {
    }
}
