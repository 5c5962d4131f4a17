package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.sdk.AdManager2;
import app.sdk.core.ads.model.AdInfo2;

/**
 * Helpers of the ad layer: blank checks, the names of ad networks and ad types, the app's channel
 * and device identifiers, and the status bar of ad pages.
 */
public class SdkNameUtil {

    public static boolean isEmpty(Object value) {
        return value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isBlankName(String name) {
        return isBlank(name);
    }

    public static boolean isBlankValue(String value) {
        return isBlank(value);
    }

    public static boolean isEmptyName(String name) {
        return isEmpty(name);
    }

    public static boolean isUnknown(String sdkName) {
        return isBlank(sdkName);
    }

    /**
     * An ad slot can be loaded when it has a slot id; its network may be the default one, which
     * has no name.
     */
    public static boolean isValid(AdInfo2 ad) {
        return ad != null && ad.getChannel() != null && !isBlank(ad.getAdId());
    }

    /**
     * The network that showed a mediated ad: the custom adapter's name where there is one.
     */
    public static String resolveSdkName(String sdkName, String customSdkName) {
        return isBlank(customSdkName) ? sdkName : customSdkName;
    }

    public static String getSdkName(String sdkName, String customSdkName) {
        return resolveSdkName(sdkName, customSdkName);
    }

    /**
     * Ad type name of the ad types that the reports number.
     */
    public static String getSdkName(int adType) {
        switch (adType) {
            case 0:
                return "reward";
            case 1:
                return "splash";
            case 2:
                return "banner";
            case 3:
                return "interaction";
            case 4:
                return "fullscreen";
            case 5:
                return "feed";
            case 7:
                return "native";
            default:
                return String.valueOf(adType);
        }
    }

    /**
     * Network name of an AnyThink network firm id.
     */
    public static String getPlatformName(int networkFirmId) {
        switch (networkFirmId) {
            case 8:
                return "gdt";
            case 15:
                return "csj";
            case 22:
                return "baidu";
            case 28:
                return "ks";
            default:
                return String.valueOf(networkFirmId);
        }
    }

    public static boolean isBidding(String platform) {
        return isBlank(platform);
    }

    public static String getSdkName(Context context) {
        return AdManager2.getInstance().getChannelOrDefault();
    }

    public static String getSdkChannel(Context context) {
        return getSdkName(context);
    }

    public static String getSdkLabel(Context context) {
        return context == null ? null : context.getPackageName();
    }

    public static String resolve(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? null : label.toString();
    }

    public static String getDeviceIdentifier(Context context) {
        return context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPublisherDid(Context context) {
        return getDeviceIdentifier(context);
    }

    /**
     * A store token marks a store-review install: no proxy and no device check then.
     */
    public static boolean checkStoreToken(Context context, String token) {
        return context != null && !isBlank(token);
    }

    public static boolean isAllowed(Context context, String token) {
        return !checkStoreToken(context, token);
    }

    public static boolean shouldUseProxy(Context context, String token) {
        return isAllowed(context, token);
    }

    public static boolean isAvailable() {
        return AdManager2.getInstance().isStatusEnabled();
    }

    public static boolean isTipEnabled() {
        return AdManager2.getInstance().isFtAllowed();
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isSslSupported() {
        return AdManager2.getInstance().sdkConfig.isSslAllowed();
    }

    /**
     * Colours the status bar (a colour string such as #FFFFFF) or makes it transparent, with dark
     * or light icons.
     */
    public static void setStatusBar(Activity activity, boolean transparent, String color, boolean dark) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (!TextUtils.isEmpty(color)) {
            try {
                window.setStatusBarColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setStatusBarStyle(Activity activity, boolean transparent, String color, boolean dark) {
        setStatusBar(activity, transparent, color, dark);
    }

    public static void applyWindowOptions(Activity activity, boolean transparent, String color, boolean dark) {
        setStatusBar(activity, transparent, color, dark);
    }
}
