package auth;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the third-party sign-in SDK (QQ and other platform authorisation). Sign-in is an
 * outside service: with no platform app to hand the request to, every authorisation answers that
 * it failed.
 */
public class AuthService {
    private static final AuthService INSTANCE = new AuthService();
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public interface AuthCallback {
        void onResult(boolean success, String message);
    }

    public static AuthService getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the platform app of the type to authorise the app id.
     */
    public void authWithAppId(Activity activity, String appId, int type, AuthCallback callback) {
        if (activity == null || appId == null || appId.isEmpty()) {
            callback.onResult(false, "invalid request");
            return;
        }
        try {
            activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onResult(false, "not installed");
            return;
        }
        callback.onResult(false, "no sign-in service");
    }
}
