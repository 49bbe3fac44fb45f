// A stand-in for the Kuaishou ad SDK's video play config (the SDK is not served).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    /**
     * Sound and orientation settings are dropped in this stub; the Kuaishou SDK applies them to
     * playback.
     */
    public void setVideoSoundEnable(boolean enable) { }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) { return this; }
        public KsVideoPlayConfig build() { return config; }
    }
}
