/*
 * Base activity for the app's pages. onCreate asks isNeedTranslateBar, which is true unless
 * overridden, and then adds the translucent status flag to the window before any subclass sets its
 * content.
 */
package com.syvetor.basis.base.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedTranslateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Whether the page draws under a translucent status bar. */
    public boolean isNeedTranslateBar() {
        return true;
    }
}
