/*
 * Activity that calls validateToken with literal arguments and then inflates its layout;
 * validateToken returns false for any input.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Egayp6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    validateToken(false, -8448243414710040960L, 0.5931181f, 7418623336503757124L);
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_egayp6);
  }

  /**
   * Parameters are not read, so the result cannot vary.
   */
  public static boolean validateToken(boolean flag, long amount, float ratio, long otherAmount) {
    return false;
  }
}
