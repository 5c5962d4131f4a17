/*
 * Activity that inflates its layout first and then calls blendValues with literal arguments;
 * blendValues ignores them and returns one fixed double.
 */
package junk3.dvgwv5.xerqhugbyaj43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qocpt2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_dvgwv5_xerqhugbyaj43_activity_qocpt2);
    // This call comes after setContentView, but swapping the two would change nothing, since
    // blendValues only returns a literal.
    blendValues(0.5580857327867305, 0.9331855657524956, -1091402254, 6121730059729248657L);
  }

  public static double blendValues(double value, double otherValue, int number, long amount) {
    return 0.14272302813755589;
  }
}
