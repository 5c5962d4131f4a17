/*
 * Singleton that fetches the withdraw-config path through ConfigRequest with no parameters. The
 * listener gets the model text, or null when the request failed.
 */
package app.remoteconfig;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

/**
 * The withdraw config of the app server.
 */
public class WithdrawConfigManager {
    private static final String PATH = "config/withdraw-config";
    private static final WithdrawConfigManager INSTANCE = new WithdrawConfigManager();

    public static WithdrawConfigManager getInstance() {
        return INSTANCE;
    }

    public void fetch(QfqConfigInterfaceLoader.IConfigResponseListener listener) {
        ConfigRequest.fetch(PATH, null, listener);
    }
}
