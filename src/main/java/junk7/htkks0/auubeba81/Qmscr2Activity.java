/*
 * Activity that inflates a fixed layout and then calls isEnabled, dropping its result; every
 * static helper ignores its parameters and returns a constant.
 */
package junk7.htkks0.auubeba81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qmscr2Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_htkks0_auubeba81_activity_qmscr2);
    isEnabled(-261669561, "tnpqlj", -2631122426652419249L, -6318165826960559880L);
  }
  /**
   * Returns false for any input, so a caller branching on it never takes the enabled path.
   */
  public static boolean isEnabled(int count, String key, long value, long offset) {
    return false;
  }
  public static boolean isReady(int x, int y, int z) {
    return false;
  }
  public static String describe(float scale, float opacity, float ratio, String label) {
    return "owu";
  }
  /**
   * Returns the same double whatever the label and coordinates are.
   */
  public static double measure(String label, int x, float y, long z) {
    return 0.571306570892486D;
  }
}
