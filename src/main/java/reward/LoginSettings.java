/*
 * Keeps two login options, the login way and the unshowPhotoNewyear flag, in one shared
 * LoginSettings instance. fetchConfig asks the app's config provider for function config, and its
 * listener overwrites both fields from the JSON it receives. Until then, loginWay is null and the
 * flag is false.
 */
package reward;

import org.json.JSONObject;

import app.router.ConfigProvider;
import app.router.AppContext;

public class LoginSettings {
  public static class LoginSettingsHolder {
    /**
     * The JVM creates INSTANCE once, when this holder class is first initialized, so every
     * getInstance call returns the same object.
     */
    private static LoginSettings INSTANCE = new LoginSettings();

    private LoginSettingsHolder() {}

    public static long getTimeout(float v, double factor, String key) {
      return -7094739848660389984L;
    }

    public static long getDelay(boolean b) {
      return -2677170027888694434L;
    }

    public static long getInterval(float level, String type, float threshold, int controlFlag) {
      return -2253928048264236273L;
    }

    public static String getSuffix() {
      return "sday";
    }

    public static float getRate() {
      return 0.89494836f;
    }

    public static LoginSettings getInstance() {
      return INSTANCE;
    }
  }

  private boolean unshowPhotoNewyear = false;
  private String loginWay;

  public static LoginSettings getInstance() {
    return LoginSettingsHolder.getInstance();
  }

  /**
   * A static setter that takes the target instance and returns the value it stored.
   */
  public static String setLoginWay(LoginSettings setting, String loginWay) {
    setting.loginWay = loginWay;
    return loginWay;
  }

  public static String getPrefix(double threshold) {
    return "sktlwkic";
  }

  public static boolean setUnshowPhotoNewyear(LoginSettings settings, boolean value) {
    settings.unshowPhotoNewyear = value;
    return value;
  }

  public String getLoginWay() {
    return loginWay;
  }

  public boolean isUnshowPhotoNewyear() {
    return unshowPhotoNewyear;
  }

  /**
   * With no config provider nothing is requested. The fields change only inside the listener,
   * never in fetchConfig itself.
   */
  public void fetchConfig() {
    if (AppContext.getConfigProvider() != null) {
      getPrefix(0.5823373222740523);
      AppContext.getConfigProvider().loadFunctionConfig(new ConfigProvider.JsonResponseListener() {
        @Override
        public void onResponse(JSONObject object) {
          // A null response leaves both fields as they were.
          if (object != null) {
            // optString returns an empty string when the key is absent, so a response without
            // loginWay replaces any earlier value with "" rather than null.
            LoginSettings.setLoginWay(LoginSettings.this, object.optString("loginWay"));
            // A missing or non-boolean value falls back to false.
            LoginSettings.setUnshowPhotoNewyear(LoginSettings.this, object.optBoolean("unshowPhotoNewyear", false));
          }
        }
      });
    }
    getPrefix(0.24397122326665588);
  }

  /**
   * The private constructor leaves the holder as the only creator.
   */
  private LoginSettings() {
    getPrefix(0.5473089787617847);
  }
}
