// A stand-in for the GDT ad SDK's video options (the SDK is not served).
package com.qq.e.ads.cfg;

public class VideoOption {
    private boolean autoPlayMuted = true;
    private boolean detailPageMuted;
    private int autoPlayPolicy;

    public boolean getAutoPlayMuted() { return autoPlayMuted; }
    public boolean isDetailPageMuted() { return detailPageMuted; }
    public int getAutoPlayPolicy() { return autoPlayPolicy; }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) { option.autoPlayMuted = muted; return this; }
        public Builder setDetailPageMuted(boolean muted) { option.detailPageMuted = muted; return this; }
        public Builder setAutoPlayPolicy(int policy) { option.autoPlayPolicy = policy; return this; }
        public VideoOption build() { return option; }
    }
}
