/*
 * Activity that calls deadlineFor with fixed values, discards the long, and inflates a fixed
 * layout.
 */
package junk7.kd2.dkmolbcj67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tsnnylgl2Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    deadlineFor(-2000961546, 0.6192479F, 0.0055761337F);
    setContentView(R.layout.junk7_kd2_dkmolbcj67_activity_tsnnylgl2);
  }
  /**
   * Steps, scale and bias are unused; the result is one fixed negative long.
   */
  public static long deadlineFor(int steps, float scale, float bias) {
    return -7343547488787993407L;
  }
}
