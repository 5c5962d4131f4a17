/*
 * Activity that calls baseRate, which returns a fixed double, and then inflates its single layout.
 */
package junk3.dvgwv5.xerqhugbyaj43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pocvuwn3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    baseRate();
    setContentView(R.layout.junk3_dvgwv5_xerqhugbyaj43_activity_pocvuwn3);
  }

  /**
   * No inputs or state; the same value comes back on each call.
   */
  public static double baseRate() {
    return 0.511481797462975;
  }
}
