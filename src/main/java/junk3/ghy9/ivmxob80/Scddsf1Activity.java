/*
 * Activity that calls computeYield with literal arguments and then inflates its layout; the three
 * helpers each return a constant for any input.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Scddsf1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    computeYield(1345709635, 866411300, false, 0.94171f);
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_scddsf1);
  }

  public static double computeYield(int number, int otherNumber, boolean flag, float ratio) {
    return 0.4667860492716164;
  }

  /**
   * Both int arguments and the text are ignored; null text is accepted.
   */
  public static int mapIndex(int number, String text, int otherNumber) {
    return -828958282;
  }

  public static long lookupStamp(String text) {
    return -2606757214836213329L;
  }
}
