/*
 * Activity that calls sumWeights with literals, then inflates its layout; each of its four static
 * helpers returns a fixed value without reading its parameters.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wkqbclsq2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sumWeights(0.32929602118185197, "krwwsdarqb", 0.21000051138035536);
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_wkqbclsq2);
  }

  public static int countRetries(float ratio, String text, double value) {
    return -994146935;
  }

  public static double sumWeights(double value, String text, double otherValue) {
    return 0.021920208237627525;
  }

  public static long offsetStamp(int number, double value, float ratio) {
    return -7267219488709685048L;
  }

  /**
   * Parameterless constant; repeated calls return the same float.
   */
  public static float baseGain() {
    return 0.23267376f;
  }
}
