/*
 * Singleton that fetches the function-config path through ConfigRequest with no parameters. The
 * listener gets the model text, or null when the request failed.
 */
package app.remoteconfig;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

/**
 * The function switches config of the app server.
 */
public class FunctionConfigManager {
    private static final String PATH = "config/function-config";
    private static final FunctionConfigManager INSTANCE = new FunctionConfigManager();

    public static FunctionConfigManager getInstance() {
        return INSTANCE;
    }

    public void fetch(QfqConfigInterfaceLoader.IConfigResponseListener listener) {
        ConfigRequest.fetch(PATH, null, listener);
    }
}
