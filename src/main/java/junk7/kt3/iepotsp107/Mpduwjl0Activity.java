/*
 * Activity that calls isOpen, ignores the answer, then inflates a fixed layout; the other helpers
 * return constants or do nothing.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpduwjl0Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isOpen();
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_mpduwjl0);
  }
  public static double ratioOf(long seed) {
    return 0.11734461031829246D;
  }
  /**
   * Returns true on every call.
   */
  public static boolean isOpen() {
    return true;
  }
  public static double scoreValue() {
    return 0.19020726951827527D;
  }
  public static long anchor() {
    return 6716300491011036847L;
  }
  /**
   * The message is dropped, because the body is empty and nothing is written.
   */
  public static void logEvent(String message) {
  }
}
