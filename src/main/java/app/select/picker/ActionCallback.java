package app.select.picker;

/**
 * 回调
 */
public interface ActionCallback {
    /**
     * 回调
     */
    void onComplete();
}
