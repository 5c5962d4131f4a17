/*
 * Activity that calls checkLimit with literals and then inflates its layout; checkLimit always
 * returns false and isActive always true.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mvkbhai5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    checkLimit(0.5740742706174926, false, 0.7993333316626053, "bjjyokju");
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_mvkbhai5);
  }

  /**
   * Empty body; the class has no fields, so there is nothing to reset.
   */
  public static void resetState() {}

  public static boolean checkLimit(double value, boolean flag, double otherValue, String text) {
    return false;
  }

  public static boolean isActive() {
    return true;
  }
}
