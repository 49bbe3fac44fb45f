/*
 * Builds a debug panel with two switches bound to static fields of DebugFlags. flagSwitch makes
 * one switch, and its trace argument picks the field: debugEnabled when false, traceEnabled when
 * true. Each switch reads its field when asked for its default and writes it on change, so every
 * reader in the process sees the new value at once.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.DebugFlags;

/**
 * 调试面板：调试与跟踪日志开关（DebugFlags）
 */
public class FunctionSwitch {

    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(Utils.getApp(), "功能开关")
                .appendItem(flagSwitch("调试模式", false))
                .appendItem(flagSwitch("跟踪日志", true));
    }

    private static DebugModelItem flagSwitch(final String title, final boolean trace) {
        return new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public boolean defaultValue() {
                // Reads the live field rather than a fixed value, so the switch starts in the
                // state the flag has at that moment.
                return trace ? DebugFlags.traceEnabled : DebugFlags.debugEnabled;
            }

            @Override
            public void onChangeValue(Context context, boolean isOpen) {
                if (trace) {
                    DebugFlags.traceEnabled = isOpen;
                } else {
                    DebugFlags.debugEnabled = isOpen;
                }
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
    }
}
