package bridge;

import app.bridge.ResultItem;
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

    /** Shows or (with removeOnly) removes the advert view a page asks for. */
    default void onAd(ResultItem resultItem) {
    }

    /** The page wants the back key passed to it from now on. */
    default void onRegister() {
    }
}
