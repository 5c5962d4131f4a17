/*
 * Stand-in for the ML Kit QR scanner library's scan page settings (the library isn't served by
 * Maven Central). Holds what the code sets through its builder; the builder's method names are the
 * ones the code calls.
 */
package com.maning.mlkitscanner.scan.model;

import scanmenu.ScanActionListener;

public class MNScanConfig {

    public boolean showPhotoAlbum;
    public String scanHintText;
    public int scanHintTextSize;
    public String scanColor;
    public boolean showVibrate;
    public int customLayoutId;
    public ScanActionListener customViewBindListener;

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        public Builder ᰙ(boolean showPhotoAlbum) {
            config.showPhotoAlbum = showPhotoAlbum;
            return this;
        }

        public Builder 䂅(String hintText) {
            config.scanHintText = hintText;
            return this;
        }

        public Builder ᅍ(int hintTextSize) {
            config.scanHintTextSize = hintTextSize;
            return this;
        }

        public Builder 㫜(String color) {
            config.scanColor = color;
            return this;
        }

        public Builder ἧ(boolean vibrate) {
            config.showVibrate = vibrate;
            return this;
        }

        public Builder ㄲ(int layoutId, ScanActionListener listener) {
            config.customLayoutId = layoutId;
            config.customViewBindListener = listener;
            return this;
        }

        public MNScanConfig 㹶() {
            return config;
        }
    }
}
