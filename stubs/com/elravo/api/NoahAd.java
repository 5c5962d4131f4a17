package com.elravo.api;

/** Stand-in for a Noah SDK ad: bidding notice and release. */
public abstract class NoahAd {
    private int winPrice = -1;

    /** Tells the SDK the ad won the bidding at the price (fen). */
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    /** The price of the last win notice; -1 when none was sent. */
    public int getWinPrice() {
        return winPrice;
    }

    public abstract void destroy();
}
