// A stand-in for the CSJ (Pangle) ad SDK's TTAdDislike (the SDK is not served).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    /**
     * Only this callback is declared here, while the SDK's TTAdDislike also has methods that show
     * the dislike dialog.
     */
    interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }
}
