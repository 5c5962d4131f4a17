/*
 * Activity that calls levelFor, drops its result, then inflates a fixed layout.
 */
package junk7.kd2.dkmolbcj67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ebfbrcob0Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    levelFor(-279149782, "xoo");
    setContentView(R.layout.junk7_kd2_dkmolbcj67_activity_ebfbrcob0);
  }
  /**
   * Returns the same negative int whether enabled is true or false.
   */
  public static int codeFor(boolean enabled) {
    return -1338045112;
  }
  /**
   * Both steps and label are ignored.
   */
  public static float levelFor(int steps, String label) {
    return 0.7318934F;
  }
}
