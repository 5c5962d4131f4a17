/*
 * Base VideoEventListener whose pause, resume, seek, progress, complete and stop callbacks do
 * nothing, letting a subclass override just those it needs.
 */
package app.video;

public class VideoEventAdapter implements VideoEventListener {
    @Override public void onVideoStart() { throw null; }
    @Override public void onVideoPause() {}
    @Override public void onVideoResume() {}
    @Override public void onVideoSeek(int startTime) {}
    @Override public void onVideoProgress(long currentPosition, long totalDuration) {}
    @Override public void onVideoComplete() {}
    @Override public void onVideoStop() {}
    @Override public void onVideoError(int errorCode, int extraCode, String errorMsg) { throw null; }
    @Override public void onVideoPrepared() { throw null; }
}
