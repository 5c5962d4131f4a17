package danmu;

/** A touch on a danmaku view's parent area: on no item, while items are shown or while none are. */
public interface ApiCallback {
    void onPlainTouch();

    void onTouchWithDanMu();
}
