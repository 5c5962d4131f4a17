package impl;

import org.json.JSONException;
import org.json.JSONObject;

import ad.loader.ConfigLoaderImpl;

import app.config6.RemoteConfig;

import app.router.ConfigProvider;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

/**
 * ConfigProvider over the app's remote config (app.config6.RemoteConfig, cached in memory and on
 * disk) and the QFQ config loader (AB tests and the function config).
 */
public class ConfigProviderImpl implements ConfigProvider {
    private final QfqConfigInterfaceLoader loader = new ConfigLoaderImpl();

    @Override
    public String getName() {
        return ConfigProvider.class.getName();
    }

    @Override
    public String getVersion() {
        return null;
    }

    /** The AB test value of the given type. */
    @Override
    public void fetchConfig(int type, ConfigStringListener listener) {
        loader.fetchAbTestData(type, data -> {
            if (listener != null) {
                listener.onResponse(data);
            }
        });
    }

    /** The config at the given url, as text. */
    @Override
    public void fetchConfigByKey(String url, ConfigStringListener listener) {
        RemoteConfig.getInstance().fetchConfig(url, json -> {
            if (listener != null) {
                listener.onResponse(json == null ? null : json.toString());
            }
        });
    }

    @Override
    public void clearCache() {
        RemoteConfig.getInstance().clearCache();
    }

    /** The app's remote config. */
    @Override
    public void loadRemoteConfig(JsonResponseListener listener) {
        RemoteConfig.getInstance().loadConfig(json -> {
            if (listener != null) {
                listener.onResponse(json);
            }
        });
    }

    /** The function config. */
    @Override
    public void loadFunctionConfig(JsonResponseListener listener) {
        loader.fetchFunctionConfigData(data -> {
            if (listener != null) {
                listener.onResponse(toJson(data));
            }
        });
    }

    /** Null when the text is not a JSON object. */
    private static JSONObject toJson(String data) {
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return null;
        }
    }
}
