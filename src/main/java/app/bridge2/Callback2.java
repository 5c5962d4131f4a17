/*
 * Receives the result map of a request from the bridge classes.
 */
package app.bridge2;

import java.util.Map;

/**
 * JS 请求回调
 */
public interface Callback2 {
    void call(Map<String, Object> data);
}
