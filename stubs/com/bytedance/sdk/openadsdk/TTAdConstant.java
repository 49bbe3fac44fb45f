// A stand-in for the CSJ (Pangle) ad SDK's TTAdConstant (the SDK is not served).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /**
     * This enum holds one value here, while the SDK's enum lists many scenes.
     */
    public enum RitScenes { GAME_GIFT_BONUS }
}
