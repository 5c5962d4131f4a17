/*
 * Playback lifecycle callbacks: start, pause, resume, seek, progress with position and duration,
 * completion, stop, error with two codes and a message, and preparation.
 */
package app.video;

public interface VideoEventListener {
    void onVideoStart();
    void onVideoPause();
    void onVideoResume();
    void onVideoSeek(int startTime);
    void onVideoProgress(long currentPosition, long totalDuration);
    void onVideoComplete();
    void onVideoStop();
    void onVideoError(int errorCode, int extraCode, String errorMsg);
    void onVideoPrepared();
}
