package ad.webbridge;

import app.bridge2.NativeBridge;
import host.AdHost;

/**
 * The native bridge object that a web page host adds to its page beside the ad JS bridge.
 */
public class AdWebBridge implements NativeBridge {
    private final AdHost host;

    public AdWebBridge(AdHost host) {
        this.host = host;
    }

    public AdHost getHost() {
        return host;
    }
}
