/*
 * Activity that, on creation, passes fixed literals to recordEvent and then inflates its layout;
 * the other static helpers return constants and ignore their inputs.
 */
package junk3.dvgwv5.xerqhugbyaj43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gbqynpxx5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    recordEvent("ctjyf", 1374443415, 0.23685474206631207, -4384461972863453758L);
    setContentView(R.layout.junk3_dvgwv5_xerqhugbyaj43_activity_gbqynpxx5);
  }

  public static float estimateRatio(double value, float ratio) {
    return 0.6775337f;
  }

  public static long computeTicket(boolean flag) {
    return -3859482187231053344L;
  }

  /**
   * Empty body: the call in onCreate has no side effect, so its arguments may be changed freely.
   */
  public static void recordEvent(String text, int number, double value, long amount) {}

  public static int countItems(int number, String text, int otherNumber, float ratio) {
    return 142622758;
  }

  public static void logMetrics(int number, int otherNumber, double value) {}
}
