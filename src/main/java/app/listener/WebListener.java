package app.listener;

import app.bridge.ResultItem;
import bridge.BridgeHost;

/**
 * What the game page's JS bridge (app.web.WebJsBridge, a app.webbridge.BaseWebBridge) asks of the screen
 * that shows the page. The bridge's host calls reach the same screen methods: a script to run is onEvalScript,
 * the page registering for the back key is onShow.
 */
public interface WebListener extends BridgeHost {
    void onReady();

    void onShow();

    void onRefresh();

    /** The page asks to go back; a screen that can't leave (a tab) ignores it. */
    @Override
    default void onBack() {
    }

    void onClose();

    /** A reward video closed: its result and the ad slot that showed it. */
    void onVideoClose(String rewardResult, String rewardAdAct);

    /** The page asks to show or remove an advert view. */
    void onVideoInfo(ResultItem resultItem);

    void onEvalScript(String script);

    void onVideoCloseScript(String scriptTemplate, boolean ignoreWhenNotShowing);

    @Override
    default void evaluateScript(String script) {
        onEvalScript(script);
    }

    @Override
    default void onRegister() {
        onShow();
    }
}
