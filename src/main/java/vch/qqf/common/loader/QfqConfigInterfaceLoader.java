/*
 * Contract for fetching remote A/B-test, withdraw and function configuration; each result is
 * handed back to the listener as a raw string.
 */
package vch.qqf.common.loader;

/**
 * 远程配置接口
 */
public interface QfqConfigInterfaceLoader {
    void fetchAbTestData(int kpType, IConfigResponseListener responseListener);

    void fetchWithdrawConfigData(IConfigResponseListener responseListener);

    void fetchFunctionConfigData(IConfigResponseListener responseListener);

    interface IConfigResponseListener {
        void onResponse(String data);
    }
}
