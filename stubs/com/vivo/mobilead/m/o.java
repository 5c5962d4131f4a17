package com.vivo.mobilead.m;

/** Stand-in for the vivo SDK's video-cache proxy exception. */
public class o extends Exception {
    public o(String message) {
        super(message);
    }

    public o(String message, Throwable cause) {
        super(message, cause);
    }
}
