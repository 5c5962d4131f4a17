package util;

import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.CallbackInfo;
import app.ads5.CallbackRegistry;
import host.AdHost;

/**
 * Binds a page's pending callback to its host again: a value reported under the callback's name is
 * handed to the page as an ad result.
 */
public class BridgeAttacher {

    public static void attach(CallbackInfo info, AdHost host) {
        if (info == null || info.callback == null || host == null) {
            return;
        }
        CallbackRegistry.getInstance().addCallback(info.callback, data -> host.onAdResult(info.callback, data));
    }
}
