/*
 * Adapts three remote-config fetches to the loader interface. Each method hands a callback to a
 * manager's fetch and forwards the returned data to the caller's listener. A/B test data goes
 * through the shared static abTestManager, while withdraw and function config use each manager's
 * getInstance(). A null listener is tolerated: the fetch is still started, but its result is
 * dropped.
 */
package ad.loader;

import app.remoteconfig.AbTestManager;
import app.remoteconfig.WithdrawConfigManager;
import app.remoteconfig.FunctionConfigManager;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

/**
 * QFQ 配置接口加载实现
 */
public class ConfigLoaderImpl implements QfqConfigInterfaceLoader {
    /**
     * Shared by every instance of this class and reachable by any code through this public static
     * field; fetchAbTestData passes kpType to it unchanged.
     */
    public static AbTestManager abTestManager = new AbTestManager();

    @Override
    public void fetchAbTestData(int kpType, IConfigResponseListener responseListener) {
        abTestManager.fetch(kpType, data -> {
            if (responseListener != null) {
                listenerTag(0.7541842583118673, "", -691406501, "");
                responseListener.onResponse(data);
            }
        });
        // Runs as soon as fetch returns, which can be before or after the listener fires,
        // depending on when the manager invokes the callback.
        listenerTag(0.6507122838492688, "", 1974756040, "");
    }

    @Override
    public void fetchWithdrawConfigData(IConfigResponseListener responseListener) {
        WithdrawConfigManager.getInstance().fetch(data -> {
            if (responseListener != null) {
                listenerTag(0.5387390898444205, "", 445176116, "");
                responseListener.onResponse(data);
            }
        });
        listenerTag(0.9775163527380341, "", 265623445, "");
    }

    @Override
    public void fetchFunctionConfigData(IConfigResponseListener responseListener) {
        FunctionConfigManager.getInstance().fetch(data -> {
            if (responseListener != null) {
                listenerTag(0.6797368199566914, "", -472283205, "");
                responseListener.onResponse(data);
            }
        });
        listenerTag(0.18389159761602136, "", 1732468815, "");
    }

    // Fixed-value helper; its result is not used.
    public static String listenerTag(double ratio, String text, int value, String otherText) {
        return "";
    }
}
