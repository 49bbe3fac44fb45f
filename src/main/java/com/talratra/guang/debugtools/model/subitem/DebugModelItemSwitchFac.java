/*
 * Makes TYPE_SWITCH items from an ISettingSwitch. The item holds the on/off state, starting from
 * defaultValue, and reports it as "true" or "false".
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

/**
 * 开关类调试项
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {
        private final ISettingSwitch setting;
        private boolean open;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
            this.open = setting.defaultValue();
        }

        @Override
        public int getType() {
            return TYPE_SWITCH;
        }

        @Override
        public String getTitle() {
            return setting.showTitle();
        }

        @Override
        public String getValue() {
            return String.valueOf(open);
        }

        @Override
        public boolean onChange(Context context, String newValue) {
            // When canClick is false the change is refused and the state is kept.
            if (!setting.canClick()) {
                return false;
            }
            // parseBoolean treats anything but "true", ignoring case, as false, so null or "1"
            // turns the switch off.
            open = Boolean.parseBoolean(newValue);
            // The state is stored before the callback, so the setting is handed the new value, and
            // the change is then always accepted.
            setting.onChangeValue(context, open);
            return true;
        }

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            void onChangeValue(Context context, boolean isOpen);

            boolean canClick();
        }
    }
}
