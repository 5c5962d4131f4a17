/*
 * Activity that calls label, drops its result, and then inflates one fixed layout.
 */
package junk7.htkks0.auubeba81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fqqraws1Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    label();
    setContentView(R.layout.junk7_htkks0_auubeba81_activity_fqqraws1);
  }
  /**
   * Returns the same literal on every call.
   */
  public static String label() {
    return "cscvbyu";
  }
}
