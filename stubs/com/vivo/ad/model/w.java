package com.vivo.ad.model;

/** Stand-in for a vivo ad asset; c() is its kind. */
public class w {
    private int kind;

    public int c() {
        return kind;
    }
}
