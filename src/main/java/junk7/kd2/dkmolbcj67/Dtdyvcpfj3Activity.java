/*
 * Activity that calls weightFor with fixed arguments, discards the float, and inflates a fixed
 * layout.
 */
package junk7.kd2.dkmolbcj67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dtdyvcpfj3Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    weightFor(0.7386279194738258D, true, -257074816, "dkdlvdd");
    setContentView(R.layout.junk7_kd2_dkmolbcj67_activity_dtdyvcpfj3);
  }
  /**
   * None of the four arguments is read; the result is constant.
   */
  public static float weightFor(double limit, boolean reverse, int seed, String key) {
    return 0.39599806F;
  }
}
