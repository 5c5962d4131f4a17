/*
 * Activity that calls isAccepted with a literal, then inflates its layout; isAccepted always
 * answers true and shouldRetry always false.
 */
package junk3.dvgwv5.xerqhugbyaj43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Srmajv4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isAccepted(-57071693);
    setContentView(R.layout.junk3_dvgwv5_xerqhugbyaj43_activity_srmajv4);
  }

  public static boolean isAccepted(int number) {
    return true;
  }

  /**
   * No input combination changes the false result.
   */
  public static boolean shouldRetry(int number, long amount, boolean flag) {
    return false;
  }
}
