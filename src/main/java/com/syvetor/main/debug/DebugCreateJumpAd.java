/*
 * Builds a one-item debug panel that asks the ad provider from ComponentManager whether a typed
 * unit id is available and shows the answer as a short toast.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试面板：输入广告位，查看该广告位当前是否可用
 */
public class DebugCreateJumpAd {

    public DebugModel createDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "广告位检查").appendItem(DebugModelItemEditFac.createJumpItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "广告位 ID", "unit id", "输入后提示该广告位是否可用") {
                    @Override
                    public boolean onChangeValue(Context changeContext, String unitId) {
                        // Empty input makes no provider call and returns false.
                        if (TextUtils.isEmpty(unitId)) {
                            return false;
                        }
                        boolean available = ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(unitId);
                        // The toast repeats the id before the available or unavailable text, so
                        // results of several checks can be told apart.
                        ToastUtils.showShort(unitId + (available ? " 可用" : " 不可用"));
                        return true;
                    }
                }));
    }
}
