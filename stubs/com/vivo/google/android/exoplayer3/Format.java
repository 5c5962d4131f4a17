package com.vivo.google.android.exoplayer3;

/**
 * Stand-in for the media format of the ExoPlayer copy inside the vivo ad SDK; the app only passes
 * it on.
 */
public final class Format {
}
