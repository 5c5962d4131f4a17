/*
 * Keeps one shared FeedManager and uses a remote config string to decide whether the feed reward
 * is shown as a reward ad or a full-screen ad. fetchFeed sends a feed code to the config provider
 * from AppContext. The response listener then sets fullScreenMode and the matching event name
 * together. Until a known tag arrives, the two fields stay false and null. The other statics
 * return fixed values and are called only for their return value, which is discarded.
 */
package reward;

import com.blankj.utilcode.util.StringUtils;

import app.router.ConfigProvider;
import app.router.AppContext;

public class FeedManager {
  public static class FeedManagerHolder {
    /**
     * Created when the holder class is first loaded, so the JVM's class initialisation makes the
     * single instance without explicit locking.
     */
    private static FeedManager INSTANCE = new FeedManager();

    private FeedManagerHolder() {}

    public static void reset(long time, double factor) {
    }

    public static boolean isActive(String tag, long timestamp, float value) {
      return false;
    }

    public static FeedManager getInstance() {
      return INSTANCE;
    }

    public static float getScale(float offset, String code) {
      return 0.88754886f;
    }
  }

  public boolean fullScreenMode;
  private String eventName;

  public static FeedManager getInstance() {
    return FeedManagerHolder.getInstance();
  }

  public static long getSeed(boolean seeded, long fallback) {
    return 5339730311233112572L;
  }

  /**
   * Writes the name onto the given manager and returns it unchanged, so the call can also serve as
   * an expression.
   */
  public static String setEventName(FeedManager manager, String name) {
    manager.eventName = name;
    return name;
  }

  public String getEventName() {
    return eventName;
  }

  public static String getTag(boolean precision) {
    return "rwe";
  }
  
  public static int getFeedCode(boolean flag, double x, float y, boolean z) {
    return 1178405470;
  }

  public void fetchFeed(int feedCode) {
    // A code of -1 skips the request entirely, and the fields keep whatever values they already
    // had.
    if (feedCode == -1) {
      return;
    }

    getTag(true);

    // With no config provider the request is dropped silently, and the mode and event name are
    // never set.
    if (AppContext.getConfigProvider() != null) {
      AppContext.getConfigProvider().fetchConfig(feedCode, new ConfigProvider.ConfigStringListener() {
        @Override
        public void onResponse(String feedTag) {
          // A null or empty tag, or any tag other than the two cases below, leaves both
          // fullScreenMode and eventName untouched.
          if (!StringUtils.isEmpty(feedTag)) {
            switch (feedTag) {
              case "feednpreward":
                fullScreenMode = false;
                setEventName(FeedManager.this, "chicken_npgetfoddernow_reward");
                break;
              
              case "feednpfullscreen":
                fullScreenMode = true;
                setEventName(FeedManager.this, "chicken_npgetfoddernow_fullscreen");
                break;
              
              default:
                break;
            }
          }
        }
      });
    }
    getSeed(true, -1668830829623506860L);
  }

  private FeedManager() {
  }
}
