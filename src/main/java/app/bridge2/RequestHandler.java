/*
 * Handles a request map decoded by WebViewBridge and answers through the callback; anything it
 * throws propagates out of postMessage.
 */
package app.bridge2;

import java.util.Map;

/**
 * JS 请求处理器
 */
public interface RequestHandler {
    void handle(Map<String, Object> data, Callback2 callback) throws Throwable;
}
