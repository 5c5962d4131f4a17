/*
 * Holds one static helper, scale, which ignores all three arguments and always returns the same
 * fixed float.
 */
package callback2;

public final class ValueHelper {
  public static float scale(float base, long key, double factor) {
    return 0.2293399f;
  }
}
