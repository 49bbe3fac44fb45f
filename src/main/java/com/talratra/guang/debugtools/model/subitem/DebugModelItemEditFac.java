/*
 * Makes TYPE_EDIT items from an ISettingEditAdapter. An item starts with the adapter's default
 * value and keeps its own copy of it; onChange asks the adapter first and stores the new text only
 * when the adapter accepts it, so getValue shows the last accepted input. createJumpItem is a
 * static shortcut for a JumpTestISettingEdit.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

/**
 * 输入框类调试项
 */
public class DebugModelItemEditFac {

    public static DebugModelItem createJumpItem(DebugModelItemEdit.JumpTestISettingEdit edit) {
        return new DebugModelItemEditFac().createItem(edit);
    }

    public DebugModelItem createItem(final DebugModelItemEdit.ISettingEditAdapter edit) {
        return new DebugModelItemEdit(edit);
    }

    public static class DebugModelItemEdit extends DebugModelItem {
        private final ISettingEditAdapter edit;
        /**
         * Shown value; it changes only through an accepted onChange.
         */
        private String value;

        DebugModelItemEdit(ISettingEditAdapter edit) {
            this.edit = edit;
            // defaultValue() is read only once, here, so later changes in the adapter do not reach
            // this item.
            this.value = edit.defaultValue();
        }

        @Override
        public int getType() {
            return TYPE_EDIT;
        }

        @Override
        public String getTitle() {
            return edit.showTitle();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean onChange(Context context, String newValue) {
            // Example: default "10", the user types "abc" and the adapter returns false, so value
            // stays "10" and false goes back to the caller.
            boolean accepted = edit.onChangeValue(context, newValue);
            if (accepted) {
                value = newValue;
            }
            return accepted;
        }

        public abstract static class ISettingEditAdapter {
            public abstract String defaultValue();

            public abstract String showTitle();

            /**
             * Return true to accept newValue; false leaves the item's shown value as it was.
             */
            public abstract boolean onChangeValue(Context context, String newValue);
        }

        /**
         * 带默认值、标题、提示与说明的输入项
         */
        public abstract static class JumpTestISettingEdit extends ISettingEditAdapter {
            private final String defaultValue;
            private final String title;
            private final String hint;
            private final String description;

            public JumpTestISettingEdit(String defaultValue, String title, String hint, String description) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.hint = hint;
                this.description = description;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return title;
            }

            /**
             * hint and description are reached only through these getters; the item class itself
             * shows only title and value.
             */
            public String hint() {
                return hint;
            }

            public String description() {
                return description;
            }
        }
    }
}
