/*
 * Acts as a pass-through screen with no layout and no title bar options: when its view is
 * initialised it asks ARouter to navigate to a route whose path comes from a decoded string, then
 * finishes so it leaves the back stack.
 */
package com.syvetor.vipgift;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseTitleBarActivity;

import unnamed.StringDecoder;
import unnamed.TitleBarOptions;

public class StartActivity extends BaseTitleBarActivity {

    @Override
    public int layoutResID() {
        return 0;
    }

    @Override
    @Nullable
    public TitleBarOptions titleBarOptions() {
        return null;
    }

    @Override
    public void initView() {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                new byte[]{})).navigation();
        // Finishing right after navigation is requested means pressing back from the target screen
        // skips this one.
        finish();
    }
}
