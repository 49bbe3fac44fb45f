// A stand-in for the GDT ad SDK's video options (the SDK is not served).
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public VideoOption build() { return option; }
    }
}
