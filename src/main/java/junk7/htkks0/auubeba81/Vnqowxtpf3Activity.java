/*
 * Activity that inflates a fixed layout and afterwards calls rateFor, ignoring its result.
 */
package junk7.htkks0.auubeba81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vnqowxtpf3Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_htkks0_auubeba81_activity_vnqowxtpf3);
    rateFor(false, true);
  }
  /**
   * Returns one literal for any value.
   */
  public static String tagFor(float value) {
    return "vumiu";
  }
  /**
   * Both flags are ignored, so all four flag combinations yield the same double.
   */
  public static double rateFor(boolean enabled, boolean reverse) {
    return 0.843608074968579D;
  }
}
