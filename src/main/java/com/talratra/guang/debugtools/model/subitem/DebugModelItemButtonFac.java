/*
 * Adapts a MISettingButton into a TYPE_BUTTON item whose title comes from showTitle and whose
 * every change calls onClick.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

/**
 * 按钮类调试项
 */
public class DebugModelItemButtonFac {

    public DebugModelItem createItem(final MISettingButton button) {
        return new DebugModelItem() {
            @Override
            public int getType() {
                return TYPE_BUTTON;
            }

            @Override
            public String getTitle() {
                return button.showTitle();
            }

            @Override
            public String getValue() {
                return null;
            }

            @Override
            public boolean onChange(Context context, String newValue) {
                // newValue is ignored, and every change is accepted once onClick returns, so a
                // button can never refuse a click.
                button.onClick(context);
                return true;
            }
        };
    }

    public abstract static class MISettingButton {
        /**
         * Fixed at construction; showTitle hands it back unchanged.
         */
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
