package com.elravo.api.delegate;

/** Stand-in for the Noah SDK's video events. */
public interface IVideoLifeCallback {
    void onVideoStart();

    void onVideoPause();

    void onVideoEnd();

    void onVideoResume();

    void onVideoError();

    void onProgress(long current, long duration);
}
