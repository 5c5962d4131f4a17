package com.vivo.mobilead.model;

/** Stand-in of the vivo SDK's (obfuscated) ad model holder; b is the ad entity a callback hears. */
public class a {
    public static class b {
    }
}
