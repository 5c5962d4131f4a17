package com.elravo.api;

/** Stand-in for the Noah SDK's ad interaction events. */
public interface IAdInteractionListener {
    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdEvent(int adEvent, Object data);

    void onDownloadStatusChanged(int status);
}
