/*
 * Builds a one-item debug panel that hands a typed path to ARouter and navigates with the context
 * the edit item supplies.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试面板：输入 ARouter 路由路径并跳转
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "路由跳转").appendItem(DebugModelItemEditFac.createJumpItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "路由路径", "/module/page", "输入路径后跳转") {
                    @Override
                    public boolean onChangeValue(Context changeContext, String path) {
                        // Input must be non-empty and begin with a slash; e.g. module/page is
                        // refused and returns false, while /module/page is navigated to.
                        if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
                            return false;
                        }
                        ARouter.getInstance().build(path).navigation(changeContext);
                        return true;
                    }
                }));
    }
}
