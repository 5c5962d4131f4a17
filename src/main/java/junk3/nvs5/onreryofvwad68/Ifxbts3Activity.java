/*
 * Activity that calls reportLevel with a literal and then inflates its layout; the two void
 * helpers have empty bodies and the others return constants.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ifxbts3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reportLevel(654846525);
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_ifxbts3);
  }

  public static float measureBias(boolean flag, double value) {
    return 0.18491101f;
  }

  public static void trackUsage(boolean flag, String text) {}

  public static int countHits(String text, float ratio, double value, float otherRatio) {
    return 802742627;
  }

  public static long computeDeadline(double value, float ratio) {
    return -6945494526688018941L;
  }

  /**
   * Empty body, so the call from onCreate changes no state.
   */
  public static void reportLevel(int number) {}
}
