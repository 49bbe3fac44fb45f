/*
 * Builds a one-item debug panel whose edit field takes a web address and opens it in
 * YGSdkWebActivity, passing the text under YGSdkWebActivity.KEY_URL.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

/**
 * 调试面板：输入网址，在应用的网页页面中打开
 */
public class DebugCreateJump {

    public DebugModel createDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "网页跳转").appendItem(DebugModelItemEditFac.createJumpItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "网址", "https://", "输入网址后用网页页面打开") {
                    @Override
                    public boolean onChangeValue(Context changeContext, String url) {
                        // Empty input opens nothing and returns false; any non-empty text is
                        // passed on exactly as typed, with no format check.
                        if (TextUtils.isEmpty(url)) {
                            return false;
                        }
                        Intent intent = new Intent(changeContext, YGSdkWebActivity.class);
                        intent.putExtra(YGSdkWebActivity.KEY_URL, url);
                        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                        // context that is not an Activity, and rejects the call without it.
                        if (!(changeContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        changeContext.startActivity(intent);
                        return true;
                    }
                }));
    }
}
