/*
 * Activity that calls scoreFlags with literal arguments, then inflates its layout; scoreFlags
 * returns one fixed double for every input.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wuugq0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    scoreFlags(false, "dsnrpsa", false);
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_wuugq0);
  }

  public static double scoreFlags(boolean flag, String text, boolean otherFlag) {
    return 0.9063273055519689;
  }
}
