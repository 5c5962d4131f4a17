package com.tencent.mm.opensdk;

public final class R {
    private R() {}

    public static void noop(int i, double d) {}
}
