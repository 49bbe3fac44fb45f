/*
 * Builds the page's content view in code: a vertical LinearLayout holding an optional TitleBar on
 * top and the subclass layout below it. onCreate calls layoutResID, titleBarOptions and initView
 * in that order, after BaseActivity has set the window flags.
 */
package com.syvetor.basis.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.TitleBarOptions;

/**
 * Activity with an optional title bar above the layout {@link #layoutResID()}; {@link #initView()} runs once
 * both are shown.
 */
public abstract class BaseTitleBarActivity extends BaseActivity {

    @Nullable
    protected TitleBar titleBar;

    /** The page's own layout (from {@link #layoutResID()}) under the title bar. */
    @Nullable
    protected View activityMain;

    public abstract int layoutResID();

    @Nullable
    public abstract TitleBarOptions titleBarOptions();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = layoutResID();
        TitleBarOptions options = titleBarOptions();
        // When the layout is 0 and the options are null, no content view is set and titleBar and
        // activityMain stay null. initView still runs.
        if (layout != 0 || options != null) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            if (options != null) {
                titleBar = new TitleBar(this);
                titleBar.setText(options.getTitle());
                root.addView(titleBar);
            }
            if (layout != 0) {
                getLayoutInflater().inflate(layout, root, true);
                // With attachToRoot true, inflate returns root rather than the new view, so the
                // page's view is read back as root's last child. For example, with a title bar the
                // child count is 2, so index 1 is taken.
                activityMain = root.getChildAt(root.getChildCount() - 1);
            }
            setContentView(root);
        }
        initView();
    }

    public static class TitleBar extends TextView {

        public TitleBar(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        /**
         * onCreate never calls this. It sets black 17 sp text and 12 dp padding on every side, and
         * applyDimension converts the dp to pixels with the display density.
         */
        public void applyDefaultStyle() {
            setTextColor(Color.BLACK);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);
        }
    }
}
