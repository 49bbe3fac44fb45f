/*
 * Handles a login result by posting a sticky MainPageEvent and recording the login in analytics,
 * whatever the success value.
 */
package com.syvetor.step.router

import org.greenrobot.eventbus.EventBus

import unnamed.AdCallbackWrapper
import unnamed.AnalyticsTracker
import unnamed.MainPageEvent

class LoginResultCallback : AdCallbackWrapper<Boolean>() {
    override fun onResult(success: Boolean?) {
        EventBus.getDefault().postSticky(MainPageEvent())
        AnalyticsTracker.trackLoginResult()
    }
}
