/*
 * Wraps one OAID request: loadOaid starts the MSA SDK with this object as its listener, and the
 * answer comes either at once as an init code or later through OnSupport. Init codes other than 0
 * and the delay code go straight to onFailure.
 */
package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Asks the MSA SDK for the OAID and answers through an {@link OaidListener}: the OAID, or the SDK's error code
 * (1008611 unsupported manufacturer, 1008612 unsupported device, 1008613 config file, 1008615 init error).
 */
public class MiitHelper implements IIdentifierListener {
    /**
     * Init code meaning the answer will arrive through OnSupport, so loadOaid treats it like
     * success and waits.
     */
    private static final int INIT_INFO_RESULT_DELAY = 1008614;
    private static final int INIT_INFO_RESULT_OK = 0;

    private final OaidListener listener;

    public MiitHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void loadOaid(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, this);
        } catch (Throwable e) {
            // Any throwable from the SDK, including a missing class, is reported as the init-error
            // code.
            code = 1008615;
        }
        // the SDK answers later through OnSupport when it accepts the request
        if (code != INIT_INFO_RESULT_OK && code != INIT_INFO_RESULT_DELAY && listener != null) {
            listener.onFailure(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // With no listener there is nobody to answer, so the callback is dropped.
        if (listener == null) {
            return;
        }
        String oaid = supplier != null ? supplier.getOAID() : null;
        // A null or empty OAID counts as a failure and is reported with the unsupported-device
        // code, even when isSupport is true.
        if (isSupport && oaid != null && !oaid.isEmpty()) {
            listener.onSuccess(oaid);
        } else {
            listener.onFailure(1008612);
        }
    }

    public interface OaidListener {
        void onSuccess(@NonNull String oaid);

        void onFailure(int errcode);
    }
}
