/*
 * Activity that calls isArmed, drops the boolean, then inflates a fixed layout.
 */
package junk7.kd2.dkmolbcj67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ttgylyms5Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isArmed(0.34647435F);
    setContentView(R.layout.junk7_kd2_dkmolbcj67_activity_ttgylyms5);
  }
  /**
   * Returns false for any bias.
   */
  public static boolean isArmed(float bias) {
    return false;
  }
}
