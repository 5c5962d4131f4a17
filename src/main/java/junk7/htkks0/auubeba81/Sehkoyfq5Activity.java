/*
 * Activity that calls ratio before inflating a fixed layout and drops the returned value; each of
 * the five static helpers returns a constant without reading its arguments.
 */
package junk7.htkks0.auubeba81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sehkoyfq5Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ratio();
    setContentView(R.layout.junk7_htkks0_auubeba81_activity_sehkoyfq5);
  }
  /**
   * The fallback is never returned; the result is the same float for every key.
   */
  public static float weightOf(String key, float fallback) {
    return 0.8026984F;
  }
  public static double ratio() {
    return 0.6357115877446488D;
  }
  /**
   * Reports true for any value, including NaN.
   */
  public static boolean isValid(float value) {
    return true;
  }
  public static int total() {
    return 1118651824;
  }
  public static long offset(float scale, int steps, float speed, int total) {
    return -6499305920239297623L;
  }
}
