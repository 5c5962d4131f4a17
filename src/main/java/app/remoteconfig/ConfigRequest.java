/*
 * Posts to a config path under the wallet base URL and parses the answer as a JSONObject.
 * onResponse keeps the field named by getKeyName4Model as text. onFinish hands that text to the
 * listener on success and null on failure.
 */
package app.remoteconfig;

import org.json.JSONObject;

import app.config4.WalletUrls;
import app.home.pager.net.HttpRequest;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

/**
 * One config request to the app server: the answer's model, as text, or null when it failed.
 */
final class ConfigRequest {

    private ConfigRequest() {
    }

    static void fetch(String path, JSONObject params, QfqConfigInterfaceLoader.IConfigResponseListener listener) {
        HttpRequest.ofPost(WalletUrls.getBaseUrl(), path).setParams(params).setPost()
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    private String model;

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // A missing key gives null. A nested object or array is kept as its JSON
                        // text, and a JSON null becomes the text null.
                        Object data = jsonObject.opt(getKeyName4Model());
                        model = data == null ? null : data.toString();
                    }

                    @Override
                    public void onFinish(boolean success) {
                        if (listener != null) {
                            // On success without a parsed response, model is still null.
                            listener.onResponse(success ? model : null);
                        }
                    }
                });
    }
}
