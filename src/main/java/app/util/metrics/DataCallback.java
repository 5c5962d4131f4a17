package app.util.metrics;

import app.result.ResultData;

public interface DataCallback {
    void callback(ResultData result);
}
