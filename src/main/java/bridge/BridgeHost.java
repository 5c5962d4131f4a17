package bridge;

import app.reward.popup.DisplayConfig;

/**
 * The screen that shows a web page and answers what its JS bridge (app.webbridge.BaseWebBridge)
 * asks of it. Screens that show no adverts and run no scripts leave those at their defaults.
 */
public interface BridgeHost {

    /** The page asks to go back. */
    void onBack();

    /** Runs a script (a "javascript:" url) in the page. */
    default void evaluateScript(String script) {
    }

    /** Shows or (with config.close) removes an advert view. */
    default void showAdvertView(DisplayConfig config) {
    }

    /** The page wants the back key passed to it from now on. */
    default void onRegister() {
    }
}
