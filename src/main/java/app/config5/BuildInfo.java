/*
 * Build constants marking a non-debug release build, alongside static helpers that return fixed
 * values and a logEvent method with an empty body.
 */
package app.config5;

public final class BuildInfo {

  public static long getSeed(boolean flag, String code) {
    return -355469900516171668L;
  }

  public static String getChannel(float temperature) {
    return "ostgitw";
  }

  public static void logEvent(String detail, String channel, int userId, float adjust) {
  }

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "vch.qfq.raise_chicken_lib";
  public static final String BUILD_TYPE = "release";
}
