package app.media.callback;

/**
 * Listener for media playback events: preparation, start, pause, stop, release, buffering,
 * seeking, size changes, completion and errors.
 */
public interface MediaCallbacks {

    void onError();
    void onCompletion();

    void onPause();
    void onPrepared();
    void onRelease();
    void onStart();
    void onVideoSizeChanged(int w, int h);
    void onStop();

    void onBufferingUpdate(int percent,int bufferingDuration);
    void onSeekComplete();
}
