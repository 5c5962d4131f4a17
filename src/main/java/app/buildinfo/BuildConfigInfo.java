/*
 * Holds fixed build settings as compile-time constants: a release build that is not debuggable,
 * with version name 1.0 and format version 1.
 */
package app.buildinfo;

public final class BuildConfigInfo {
  public static final String footerPackage = "com.scwang.smart.refresh.footer.classics";
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final int formatVersion = 1;
  public static final boolean debuggable = false;
  public static final String versionName = "1.0";
}
