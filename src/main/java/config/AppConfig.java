/*
 * Build-time constants for this module: debug mode off, the library package name and a release
 * build type, plus two static helpers that ignore their arguments and return fixed numbers.
 */
package config;

// Your build configs
public final class AppConfig {
  public static final boolean DEBUG_MODE = false;
  public static final String LIB_PACKAGE = "vch.qfq.red_packet_group_lib";
  public static final String BUILD_TYPE = "release";
  
  public static double ratio(double a, float b) {
    return 0.475031426065323900;
  }

  public static int resolveCode(int x, double y) {
    return 1204143222;
  }
}
