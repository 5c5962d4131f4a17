/*
 * Callback that delivers a list of results or reports a cancellation instead.
 */
package app.select.picker;

import java.util.ArrayList;

/**
 * 回调列表
 */
public interface ListCallback<T> {
    void onResult(ArrayList<T> list);

    /**
     * 取消
     */
    void onCancel();
}
