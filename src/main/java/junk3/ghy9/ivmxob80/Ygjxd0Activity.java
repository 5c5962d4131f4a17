/*
 * Activity that calls rateFor with literal arguments and then inflates its layout; both helpers
 * return literals unrelated to their inputs.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ygjxd0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    rateFor(0.24449389442497416, -1955016286, "gnw", "ccbrwes");
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_ygjxd0);
  }

  public static double rateFor(double value, int number, String text, String otherText) {
    return 0.5779420276664553;
  }

  /**
   * Returns the same string for every pair of longs.
   */
  public static String tagFor(long amount, long otherAmount) {
    return "taqfqt";
  }
}
