/*
 * Activity whose onCreate only inflates a fixed layout; its three static helpers ignore their
 * parameters and return constants that nothing in this class reads.
 */
package junk7.kd2.dkmolbcj67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vfifhkfob4Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_kd2_dkmolbcj67_activity_vfifhkfob4);
  }
  /**
   * None of the four arguments is used.
   */
  public static double sizeFor(boolean reverse, boolean active, int count, String key) {
    return 0.3382629296164036D;
  }
  public static String titleText() {
    return "bwov";
  }
  /**
   * Returns the same double for any label and total.
   */
  public static double paceFor(String label, int total) {
    return 0.0959228447165219D;
  }
}
