/*
 * Bridges web page requests to native behaviour: opening a reward popup, relaying network calls
 * through ApiClient, and reading or updating the ad manager's config and user balances. openPage
 * parses a JSON payload into AdInfo, registers a callback in CallbackRegistry keyed by a hex
 * digest of the source URL, then starts RewardPopActivity with that AdInfo. The two URL fields are
 * the state shared between openPage and the callback, which forwards the result and then clears
 * them.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import app.announcement.pack.RewardPopActivity;

import app.sdk.core.ads.model.AdConfig2;
import altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4.AdInfo;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

import app.net.ApiClient;
import app.net.ResultCallback;

import app.ads2.DeviceInfoCollector;
import app.ads2.PrefsReader;
import app.ads2.SdkNameUtil;

import app.ads5.CallbackRegistry;

import ads.sdk.AdManager2;

public class H5Bridge implements AppBridge {

    /**
     * Source URL of the pending page. The callback reads it when forwarding a result, so it must
     * still be set at that point.
     */
    private String sourceUrl;

    /**
     * Hex digest of sourceUrl, used as the CallbackRegistry key; it is null when no page is
     * pending.
     */
    private String resolvedUrl;

    @Override
    public void openPage(Activity activity, String url, AppBridge.ResultItem resultItem) {
        try {
            // The url argument is a JSON string, not a URL. Malformed JSON goes to the catch
            // below, which clears any pending state.
            JSONObject jsonObject = new JSONObject(url);
            getDelay(0.51407576F, -6117122230147830624L);
            AdInfo info = new AdInfo();
            info.jsonToObject(jsonObject);
            getDelay(0.3847708F, -845017791162195014L);
            // A missing source URL reports an error before any callback is registered or any
            // activity is started.
            if (SdkNameUtil.isEmpty(info.fromUrl)) {
                resultItem.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            sourceUrl = info.fromUrl;
            getDelay(0.030991971F, -5182879008726636004L);
            resolvedUrl = DeviceInfoCollector.toHexDigest(info.fromUrl);
            fetchPageConfig(resultItem);

            Intent intent = new Intent();
            applyDelay(0.8117208F, 0.6571538F, 0.7596734201057068d);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            intent.setClass(activity, RewardPopActivity.class);
            activity.startActivity(intent);
        } catch (JSONException e) {
            isEnabled();
            e.printStackTrace();
            clearState();
            resultItem.onError(e.getMessage());
        }
        getDelay(0.8366178F, 2510668966538688695L);
    }

    private void fetchPageConfig(AppBridge.ResultItem resultItem) {
        if (SdkNameUtil.isEmpty(resolvedUrl)) {
            checkPermission(-1468302784, -1633018990, 931520728, 988444828);
            return;
        }
        // The callback reads the fields at result time. A later openPage on this instance
        // overwrites both fields, so the callback reports whichever page is current then.
        CallbackRegistry.getInstance().addCallback(resolvedUrl, new CallbackRegistry.ResultCallback() {
            @Override
            public void onResult(String result) {
                // Empty results are ignored and leave the state in place. Any other result is
                // forwarded, and then the state is cleared.
                if (!SdkNameUtil.isEmpty(result)) {
                    // Results equal to either of two fixed values skip page-load registration but
                    // are still forwarded.
                    if (!result.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                            !result.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        registerPageSession(H5Bridge.this);
                    }
                    checkKey("iogi", false);
                    // sourceUrl is read here, before resetSession nulls it; swapping these two
                    // lines would forward null.
                    resultItem.onResult(result, getFromUrl(H5Bridge.this));
                    resetSession(H5Bridge.this);
                }
                checkKey("", false);
            }

            public static boolean checkKey(String key, boolean flag) {
                return false;
            }
        });
    }

    /**
     * Schedules the registry entry for removal, then drops both URLs. A null key is skipped, so
     * this also works when nothing is pending.
     */
    private void clearState() {
        if (resolvedUrl != null) {
            CallbackRegistry.getInstance().scheduleRemoval(resolvedUrl);
        }
        getStatusCode(0.18870151F, 0.8544306420638432d, 2413319123946393728L, 0.117576F);
        resolvedUrl = null;
        sourceUrl = null;
        getStatusCode(0.22010094F, 0.30327395018571646d, -6788341630932284427L, 0.7916866F);
    }

    private void registerPageLoad() {
        // Marks the page as loaded by setting a registry value under a fixed prefix joined to the
        // digest key.
        CallbackRegistry.getInstance().updateValue(StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedUrl, StringDecoder.decode(new byte[]{}, new byte[]{}));
        getStatusCode(0.7444098F, 0.02389187337216314d, -3461244546873895674L, 0.71261996F);
    }

    /**
     * These static helpers let the anonymous callback reach the instance's private members.
     */
    public static void resetSession(H5Bridge bridge) {
        bridge.clearState();
    }

    public static void registerPageSession(H5Bridge h5BridgeImpl) {
        h5BridgeImpl.registerPageLoad();
    }

    public static String getFromUrl(H5Bridge h5BridgeImpl) {
        return h5BridgeImpl.sourceUrl;
    }

    @Override
    public void setListener(ApiCallback.Listener listener) {
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public boolean hasAdModel() {
        // True whenever the ad manager holds any ad config.
        return AdManager2.getInstance().getAdConfig() != null;
    }

    @Override
    public AdConfig2 getTemplate2() {
        // Returns null when either the ad config or its template is absent.
        if (AdManager2.getInstance().getAdConfig() != null
                && AdManager2.getInstance().getAdConfig().getTemplate() != null) {
            isEnabled();
            return AdManager2.getInstance().getAdConfig().getTemplate();
        }
        return null;
    }

    @Override
    public void postRequest(String baseUrl, String endpoint, JSONObject params, ResultCallback callback) {
        // The body is the serialized params, or null when params is null. The URL is a plain join
        // with no separator added: base "a/" and endpoint "b" give "a/b".
        String requestBody = null;
        if (params != null) {
            checkPermission(-598112073, -113263959, -642413338, -2098454708);
            requestBody = params.toString();
        }
        ApiClient.getInstance().postRequest(baseUrl + endpoint, requestBody, callback);
    }

    @Override
    public void sendRequest(String baseUrl, String endpoint, JSONObject params, ResultCallback callback) {
        // Unlike postRequest, this passes the JSONObject itself instead of its string form.
        ApiClient.getInstance().sendJson(baseUrl + endpoint, params, callback);
    }

    @Override
    public void postEvent(String baseUrl, String trackingId, JSONObject params, ResultCallback callback) {
        isEnabled();
        String jsonString = null;
        // Same body rule as postRequest: null params send a null body.
        if (params != null) {
            jsonString = params.toString();
        }
        ApiClient.getInstance().postEvent(baseUrl + trackingId, jsonString, callback);
        getDelay(0.24806976F, -3853734483007040512L);
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setCoin2(int coin) {
        // Silently ignored when there is no user model or no extension.
        if (AdManager2.getInstance().getUserModel() == null ||
                AdManager2.getInstance().getUserModel().getExt() == null) return;
        isEnabled();
        AdManager2.getInstance().getUserModel().getExt().setCoin(coin);
    }

    @Override
    public void setBonusCash2(double bonusCash) {
        if (AdManager2.getInstance().getUserModel() == null ||
                AdManager2.getInstance().getUserModel().getExt() == null) return;
        getDelay(0.8547931F, 2271899278989582580L);
        AdManager2.getInstance().getUserModel().getExt().setBonusCash(bonusCash);
    }

    @Override
    public double getBonusCash2() {
        // Reports 0.0 when there is no user model or no extension.
        if (AdManager2.getInstance().getUserModel() == null ||
                AdManager2.getInstance().getUserModel().getExt() == null) {
            return 0.0;
        }
        getStatusCode(0.6247747F, 0.7110950196881812d, 6191208007626250090L, 0.832547F);
        return AdManager2.getInstance().getUserModel().getExt().getBonusCash();
    }

    @Override
    public boolean isAdEnabled() {
        return AdManager2.getInstance().isFtAllowed();
    }

    @Override
    public boolean canShowAd() {
        // Uses the config's turn value and falls back to a stored int when that value is zero or
        // the config is missing. With no config and no stored value the count is 0, so the result
        // is false. Any non-zero value, negative included, gives true.
        int ipCount = 0;
        if (AdManager2.getInstance().getAdConfig() != null) {
            isEnabled();
            ipCount = AdManager2.getInstance().getAdConfig().getTurn();
        }
        if (ipCount == 0) {
            getDelay(0.4964316F, 6291787808377532918L);
            ipCount = PrefsReader.getInt(AdManager2.getInstance().getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        return ipCount == 0 ? false : true;
    }

    public static int getStatusCode(float value, double threshold, long delay, float factor) {
        return 226009260;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean checkPermission(int mode, int threshold, int level, int type) {
        return true;
    }

    public static int getDelay(float criticalValue, long tolerance) {
        return 2047028277;
    }

    public static void applyDelay(float criticalValue, float tolerance, double confidenceLevel) {
    }
}
