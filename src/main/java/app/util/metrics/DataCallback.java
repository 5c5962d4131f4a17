/*
 * Callback handed a ResultData once data is ready.
 */
package app.util.metrics;

import model.ResultData;

public interface DataCallback {
    void onDataReady(ResultData result);
}
