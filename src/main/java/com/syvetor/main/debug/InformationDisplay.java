/*
 * Builds a debug panel of four button items, each holding one line of app or device information;
 * infoItem joins a label and a value into one text and toasts that same text on click.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

/**
 * 调试面板：应用与设备信息，点击一项提示其内容
 */
public class InformationDisplay {

    public static DebugModel createDebugModel(Context context) {
        // Settings.Secure.getString can return null, and string concatenation then makes the item
        // read Android ID: null.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return DebugModel.newDebugModel(context, "应用与设备信息")
                .appendItem(infoItem("包名", context.getPackageName()))
                .appendItem(infoItem("版本", AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(infoItem("设备", Build.MANUFACTURER + " " + Build.MODEL + " / Android " + Build.VERSION.RELEASE))
                .appendItem(infoItem("Android ID", androidId));
    }

    private static DebugModelItem infoItem(String name, String value) {
        // Values are read once when the panel is built, so a click shows that snapshot, not a
        // fresh reading.
        final String text = name + ": " + value;
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(text) {
            @Override
            public void onClick(Context context) {
                ToastUtils.showShort(text);
            }
        });
    }
}
