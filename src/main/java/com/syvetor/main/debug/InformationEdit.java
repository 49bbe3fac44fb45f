/*
 * Keeps one editable debug value, the local reward amount, in a PrefStore named by STORE_NAME. The
 * edit item writes it and getRewardAmount reads it back through the same store helper. A new store
 * object is made on every access, so reader and writer share only the stored data.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.PrefStore;

/**
 * 调试面板：可编辑的调试数据（本地激励金额，调试模式下 RewardAdManager 直接使用）
 */
public class InformationEdit {

    private static final String STORE_NAME = "debug_information_edit";
    private static final String KEY_REWARD_AMOUNT = "reward_amount";

    public static String getRewardAmount() {
        // Called with no context, store falls back to the application from Utils.getApp().
        return store(null).getString(KEY_REWARD_AMOUNT);
    }

    public static DebugModel createDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "调试数据编辑").appendItem(createItem(context));
    }

    /**
     * Returns the same kind of fresh item as createItem.
     */
    public static DebugModelItem create(Context context) {
        return createItem(context);
    }

    public static DebugModelItem createItem(Context context) {
        // The item's starting text is the amount stored at the moment the item is created.
        return DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                getRewardAmount(), "本地激励金额", "输入金额，留空取消", "调试模式下激励视频直接按此金额发放") {
            @Override
            public boolean onChangeValue(Context changeContext, String newValue) {
                // Empty input skips parsing and is stored too, which clears the amount; non-empty
                // text must parse as a double, e.g. 12.5 is saved as typed, while abc returns
                // false and writes nothing.
                if (!TextUtils.isEmpty(newValue)) {
                    try {
                        Double.parseDouble(newValue);
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
                store(changeContext).putString(KEY_REWARD_AMOUNT, newValue);
                return true;
            }
        });
    }

    private static PrefStore store(Context context) {
        // A given context is reduced to its application context, so the store never holds an
        // Activity.
        return new PrefStore(context != null ? context.getApplicationContext() : com.blankj.utilcode.util.Utils.getApp(), STORE_NAME);
    }
}
