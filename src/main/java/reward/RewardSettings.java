/*
 * Holds ad-window switches and a weight-gain proportion loaded from remote config in one shared
 * RewardSettings instance. fetchConfig requests the remote config. Its listener reads four "onoff"
 * booleans from sub-objects under "ad_config", plus weightGainProportion from "feedChikenConfig".
 * Sections missing from the response leave the matching fields untouched. Booleans start false and
 * the proportion starts null.
 */
package reward;

import org.json.JSONObject;

import app.router.ConfigProvider;
import app.router.AppContext;

public class RewardSettings {
  public static class RewardSettingsHolder {
    /**
     * The JVM creates this once, on first initialization of the holder class.
     */
    private static RewardSettings INSTANCE = new RewardSettings();

    private RewardSettingsHolder() {}

    public static void reset(double balance, float alpha) {
    }

    public static float getRate(boolean enabled) {
      return 0.85013837f;
    }

    public static RewardSettings getInstance() {
      return INSTANCE;
    }
  }

  private boolean extraRewardWindowClosed;
  private boolean afterWithdrawWindowClosed;
  private boolean withdrawNow;
  private boolean chickAnswerWindowClosed;
  private String weightGainProportion;

  public static RewardSettings getInstance() {
    return RewardSettingsHolder.getInstance();
  }

  /**
   * Each static setter writes one field of the given instance and returns the value written.
   */
  public static boolean setWithdrawNow(RewardSettings settings, boolean flag) {
    settings.withdrawNow = flag;
    return flag;
  }

  public static boolean setExtraRewardWindowClosed(RewardSettings settings, boolean value) {
    settings.extraRewardWindowClosed = value;
    return value;
  }

  public static boolean setAfterWithdrawWindowClosed(RewardSettings settings, boolean value) {
    settings.afterWithdrawWindowClosed = value;
    return value;
  }

  public static String setWeightGainProportion(RewardSettings config, String proportion) {
    config.weightGainProportion = proportion;
    return proportion;
  }

  public static boolean setChickAnswerWindowClosed(RewardSettings settings, boolean value) {
    settings.chickAnswerWindowClosed = value;
    return value;
  }

  public static void track(String action) {
  }

  public boolean getWithdrawNow() {
    return withdrawNow;
  }

  public boolean getAfterWithdrawWindowClosed() {
    return afterWithdrawWindowClosed;
  }

  public boolean getExtraRewardWindowClosed() {
    return extraRewardWindowClosed;
  }

  public String getWeightGainProportion() {
    return weightGainProportion;
  }

  public boolean getChickAnswerWindowClosed() {
    return chickAnswerWindowClosed;
  }

  /**
   * With no config provider registered, no fields change.
   */
  public void fetchConfig() {
    if (AppContext.getConfigProvider() != null) {
      track("uuamxa");
      AppContext.getConfigProvider().loadRemoteConfig(new ConfigProvider.JsonResponseListener() {
        @Override
        public void onResponse(JSONObject json) {
          // A null response leaves every field as it was.
          if (json != null) {
            JSONObject adConfig = json.optJSONObject("ad_config");
            
            if (adConfig != null) {
              // The afterChickAnswerWindowClosed key feeds the chickAnswerWindowClosed field.
              JSONObject config = adConfig.optJSONObject("afterChickAnswerWindowClosed");
              // Each sub-object is checked on its own. An absent key keeps the old value, while an
              // object without "onoff" sets false.
              if (config != null) {
                RewardSettings.setChickAnswerWindowClosed(RewardSettings.this, config.optBoolean("onoff"));
              }
              
              config = adConfig.optJSONObject("afterExtraRewardWindowClosed");
              if (config != null) {
                RewardSettings.setExtraRewardWindowClosed(RewardSettings.this, config.optBoolean("onoff"));
              }

              config = adConfig.optJSONObject("afterWithdrawWindowClosed");
              if (config != null) {
                RewardSettings.setAfterWithdrawWindowClosed(RewardSettings.this, config.optBoolean("onoff"));
              }

              config = adConfig.optJSONObject("withdrawNow");
              if (config != null) {
                RewardSettings.setWithdrawNow(RewardSettings.this, config.optBoolean("onoff"));
              }
            }

            // Read whether or not "ad_config" was present. optString yields "" when
            // weightGainProportion is missing from this section.
            JSONObject config = json.optJSONObject("feedChikenConfig");
            
            if (config != null) {
              RewardSettings.setWeightGainProportion(RewardSettings.this, config.optString("weightGainProportion"));
            }
          }
        }
      });
    }
  }

  /**
   * The private constructor leaves the holder as the only creator.
   */
  private RewardSettings() {
    track("uvqho");
  }
}
