/*
 * Callers log in with a user id, optionally with extra JSON properties, refresh the session or log
 * out. Results arrive on AdResultListener as the profile and raw data, or as an error message.
 * Status pushes reach the listener given to setListener.
 */
package app.ads.sdk;

import org.json.JSONObject;

import app.sdk.core.ads.model.UserProfile;

/**
 * The SDK's login session.
 */
public interface AccountService {
    void logout();

    void notifyStatus(String id, String msg);

    void login(String userId, JSONObject userProperties, AdResultListener callback);

    void login(String userId, AdResultListener callback);

    void refresh(AdResultListener callback);

    UserProfile getUserInfo();

    void setListener(AdStatusListener listener);

    interface AdResultListener {
        void onSuccess(UserProfile profile, String data);

        void onError(String message);
    }

    interface AdStatusListener {
        void onStatus(String id, String msg);
    }
}
