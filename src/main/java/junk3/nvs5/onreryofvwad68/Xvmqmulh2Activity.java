/*
 * Activity that calls resetCounters, an empty method, then inflates its layout; the other two
 * helpers return constants and ignore their arguments.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xvmqmulh2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    resetCounters();
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_xvmqmulh2);
  }

  /**
   * Every code maps to the same int.
   */
  public static int mapCode(int number) {
    return -1245435477;
  }

  public static void resetCounters() {}

  public static float sampleGain(int number, double value, boolean flag) {
    return 0.5313573f;
  }
}
