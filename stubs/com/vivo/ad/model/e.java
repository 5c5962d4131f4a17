package com.vivo.ad.model;

/**
 * Stand-in for the vivo ad SDK's ad-mark settings: whether the feedback entry may show.
 */
public class e {
    private final boolean feedbackEnabled;

    public e(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
    }

    private int openType;
    private int jumpType;
    private final java.util.List<w> assets = new java.util.ArrayList<>();

    /** Open type. */
    public int s() {
        return openType;
    }

    /** Jump type. */
    public int z() {
        return jumpType;
    }

    /** The ad's assets. */
    public java.util.List<w> k() {
        return assets;
    }

    public boolean Q() {
        return feedbackEnabled;
    }
}
