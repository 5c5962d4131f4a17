/*
 * Activity whose onCreate only inflates a fixed layout; onCreate calls none of the static helpers,
 * which return literals or do nothing.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iklfvjwtb8Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_iklfvjwtb8);
  }
  public static String sourceName() {
    return "gxmhwjnap";
  }
  /**
   * Returns one fixed int for any weight.
   */
  public static int rankFor(double weight) {
    return 1484151358;
  }
  /**
   * The suffix is never appended; the literal is returned as is.
   */
  public static String keyFor(boolean reverse, String suffix) {
    return "gbcpeqx";
  }
  /**
   * The body is empty, so calling it has no effect.
   */
  public static void prepare() {
  }
}
