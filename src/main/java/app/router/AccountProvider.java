/*
 * Account service contract that AppContext.getAccountProvider looks up from the service registry.
 * Implementations are set up through init with a Context and RouteInfo. They then supply the app
 * key, secret, token, uid, region, channel, language and device id, and append common parameters
 * to URLs. They also expose login, logout and Activity lifecycle methods for the host to call.
 */
package app.router;

import android.app.Activity;
import android.content.Context;

import app.route.RouteInfo;

/**
 * 账号接口
 *
 */
public interface AccountProvider extends ProviderBase {

    @Override
    String getName();

    void init(Context context, RouteInfo staticConfig);

    String getAppKey();

    String getSecret();

    String appendCommonParams(String url);

    String getHostUrl(String type, boolean region);

    String getToken();

    String getRegion();

    void onLogin(Activity activity);

    void onLogout(Activity activity);

    String getUid();

    String getAccountType();

    String getLanguage();

    String getChannel();

    String getDeviceId();

    Class getProviderClass();

    void onCreate(Activity activity);

    void onNewIntent(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onResume(Activity activity);

    void onBackPressed(Activity activity);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);
}
