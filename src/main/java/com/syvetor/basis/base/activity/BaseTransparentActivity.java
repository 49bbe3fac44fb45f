/*
 * Sets the status bar colour and the decor background before the parent onCreate runs, so both are
 * in place before the title-bar layout is attached. backgroundColor must return a resource id,
 * because it is passed to setBackgroundResource.
 */
package com.syvetor.basis.base.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

/** Title-bar activity drawn under a transparent status bar, on the background {@link #backgroundColor()}. */
public abstract class BaseTransparentActivity extends BaseTitleBarActivity {

    public int backgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setBackgroundResource(backgroundColor());
        super.onCreate(savedInstanceState);
    }
}
