/*
 * Activity that inflates a fixed layout and then calls stepFor, discarding the float; none of the
 * other helpers is called here.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oyibcg5Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_oyibcg5);
    stepFor(-138257851);
  }
  /**
   * Returns the same negative int for any min and max, including when min exceeds max.
   */
  public static int spanOf(double min, double max) {
    return -575909412;
  }
  /**
   * Returns immediately; label and tag are not stored.
   */
  public static void record(String label, String tag) {
    return;
  }
  public static float stepFor(int value) {
    return 0.8093759F;
  }
  /**
   * The parameter k is ignored.
   */
  public static float scaleOf(double k) {
    return 0.26782405F;
  }
}
