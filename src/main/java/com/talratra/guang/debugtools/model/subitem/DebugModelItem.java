/*
 * Common contract of the panel's items: getType returns one of the three TYPE constants, which
 * tells a view which control to draw, and onChange carries the user's input back.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

/**
 * 调试模型中的一个设置项（按钮、输入框、开关），由各 Fac 创建
 */
public abstract class DebugModelItem {

    public static final int TYPE_BUTTON = 1;
    public static final int TYPE_EDIT = 2;
    public static final int TYPE_SWITCH = 3;

    public abstract int getType();

    public abstract String getTitle();

    /**
     * 当前值（按钮为空）
     */
    public abstract String getValue();

    /**
     * 用户操作了此项：按钮点击、输入新值、切换开关；返回处理方是否接受
     */
    public abstract boolean onChange(Context context, String newValue);
}
