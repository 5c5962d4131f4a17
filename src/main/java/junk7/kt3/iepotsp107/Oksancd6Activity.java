/*
 * Activity that inflates a fixed layout and afterwards calls labelFor, ignoring the string; the
 * void helpers consist of a bare return.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oksancd6Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_oksancd6);
    labelFor(0.72065014F);
  }
  /**
   * Returns at once without reading speed, key or seed.
   */
  public static void apply(float speed, String key, int seed) {
    return;
  }
  public static float offsetFor(int total, double ratio, int extra) {
    return 0.029035866F;
  }
  /**
   * Does nothing, since the class holds no state to write out.
   */
  public static void flush() {
    return;
  }
  /**
   * Returns the same literal for any limit.
   */
  public static String labelFor(float limit) {
    return "lidfe";
  }
}
