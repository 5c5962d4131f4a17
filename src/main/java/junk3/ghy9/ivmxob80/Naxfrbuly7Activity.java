/*
 * Activity that calls readGain and then inflates its layout; the three static helpers each return
 * a literal and ignore any arguments.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Naxfrbuly7Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readGain();
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_naxfrbuly7);
  }

  public static float readGain() {
    return 0.0396716f;
  }

  public static String buildName(float ratio, double value, int number, double otherValue) {
    return "pjxo";
  }

  /**
   * Same int for any text, null included.
   */
  public static int parseCount(String text) {
    return -1508159004;
  }
}
