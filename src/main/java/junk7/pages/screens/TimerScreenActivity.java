/*
 * Activity that calls startTimer and then inflates one fixed layout; startTimer and resetState
 * have empty bodies and the other helpers return constants, so nothing is scheduled and no state
 * is kept.
 */
package junk7.pages.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TimerScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  startTimer(0.6890328419833323, false);
  setContentView(R.layout.junk7_sjebs5_yoeodvx112_activity_qljeubreo1);
 }

  public static void startTimer(double delaySeconds, boolean verbose) {
  }

  public static boolean checkAccess(String token, float weight, boolean strict, boolean cached) {

    return false;
  }

  public static void resetState(long timestamp, float threshold, double sample, double delta) {
  }

  /**
   * Returns the same string for any value, length, seed or suffix, a null suffix included.
   */
  public static String buildMessage(double value, int length, long seed, String suffix) {

    return "srbtybf";
  }

  public static int computeLevel(boolean active, boolean reverse, int depth) {

    return 867376705;
  }

}
