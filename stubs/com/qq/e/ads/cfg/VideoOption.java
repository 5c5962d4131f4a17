package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT (Tencent Ads) video play options.
 */
public class VideoOption {
    private final boolean autoPlayMuted;
    private final int autoPlayPolicy;

    private VideoOption(Builder builder) {
        this.autoPlayMuted = builder.autoPlayMuted;
        this.autoPlayPolicy = builder.autoPlayPolicy;
    }

    public boolean getAutoPlayMuted() { return autoPlayMuted; }
    public int getAutoPlayPolicy() { return autoPlayPolicy; }

    public static class Builder {
        private boolean autoPlayMuted;
        private int autoPlayPolicy;

        public Builder setAutoPlayMuted(boolean muted) { this.autoPlayMuted = muted; return this; }
        public Builder setAutoPlayPolicy(int policy) { this.autoPlayPolicy = policy; return this; }
        public VideoOption build() { return new VideoOption(this); }
    }
}
