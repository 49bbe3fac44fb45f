/*
 * Runs the launch in three stages: SessionGuard answers first, its callback calls checkPrivacy,
 * and PrivacyManager reports back through this activity's LaunchConfig methods. complete turns
 * tracking on and lets the main service run its pre-entry work. Only after that does it start
 * MainActivity and close this screen. A declined policy closes this screen without entering the
 * main one.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;
import com.syvetor.step.R;

import unnamed.AppInitializer;
import unnamed.LaunchConfig;
import unnamed.LifecycleCallback2;
import unnamed.PrivacyManager;
import unnamed.SessionGuard;

/** The launcher: passes the session and privacy gates, then goes on to the main screen. */
public class SplashScreen extends BaseActivity implements LaunchConfig {

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_splash_screen);
        // The service is set here, before any gate can reach complete, which uses it.
        mainService = ARouter.getInstance().navigation(IMainBusinessService.class);
        SessionGuard.getInstance().requestAccess(new LifecycleCallback2() {
            /** Session gate passed when the logout page is left. */
            @Override
            public void onStart() {
                checkPrivacy();
            }

            /** Session gate answered: blocked while the logout or unusable page shows. */
            @Override
            public void setActive(boolean blocked) {
                if (!blocked) {
                    checkPrivacy();
                }
            }
        });
    }

    private void checkPrivacy() {
        // This activity is passed both as the host Activity and as the LaunchConfig that receives
        // setStep and complete.
        PrivacyManager.getInstance().checkPrivacyPolicy(this, this);
    }

    /** The privacy dialog's steps: shown (idle), agreed (running; complete follows), declined (done): the app is left. */
    @Override
    public void setStep(int state) {
        // Only the done step is acted on; other steps leave the screen open.
        if (state == STATE_DONE) {
            finish();
        }
    }

    @Override
    public void complete() {
        // Tracking is turned on only after the privacy step completes, not at launch.
        AppInitializer.getInstance().enableTracking();
        mainService.beforeEnterMain(this, () -> {
            // The main screen opens only when beforeEnterMain calls back; this screen then
            // finishes, so Back does not return to it.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the launch gates run are forwarded so the service can handle
        // them.
        mainService.onLaunchActivityResult(requestCode, resultCode, data);
    }
}
