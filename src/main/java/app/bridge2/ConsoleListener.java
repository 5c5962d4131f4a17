/*
 * Receives console text that the page sends through WebViewBridge.receiveConsole.
 */
package app.bridge2;

public interface ConsoleListener {
    void onMessage(String message);
}
