/*
 * Dialog with one button, laid out by getLayoutResource; init wires that button to dismiss the
 * dialog and then call the listener set through setOnBtnClickListener.
 */
package com.syvetor.step.deskcomponent;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;

/**
 * 快捷方式权限引导弹窗: asks the user to allow home-screen shortcuts before a widget is pinned; its button
 * runs the listener the settings page gives (open the app's permission settings).
 */
public class ShortcutPermissionDialog extends AnimationDialog {

    /**
     * Can be set before or after the dialog shows, since the click reads the field only when it
     * happens.
     */
    private OnBtnClickListener onBtnClickListener;

    public ShortcutPermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.recharge_shortcut_permission_dialog;
    }

    @Override
    public void init() {
        TextView openTv = findViewById(R.id.open_tv);
        openTv.setOnClickListener(view -> {
            // The dialog is dismissed before the listener runs; without a listener, a click only
            // dismisses.
            dismiss();
            if (onBtnClickListener != null) {
                onBtnClickListener.onBtnClick();
            }
        });
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }
}
