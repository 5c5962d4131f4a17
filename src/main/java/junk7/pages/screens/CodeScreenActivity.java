/*
 * Activity that inflates one fixed layout in onCreate; its static helpers ignore their arguments
 * and each returns a constant, so they share no state.
 */
package junk7.pages.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CodeScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // Runs before setContentView, but its constant result is discarded, so moving the call would
  // change nothing on screen.
  computeCode(4790612754363066287L, false, 0.64486724f, 13304879);
  setContentView(R.layout.junk7_sjebs5_yoeodvx112_activity_fboxrfo2);
 }

  public static double computeRatio(boolean isActive, int retryCount, int maxRetry, int baseDelay) {

    return 0.6474164643313212;
  }

  public static int computeCode(long accountId, boolean strictMode, float factor, int size) {

    return -1854787144;
  }

  public static String describeValue(double value) {

    return "wftqeo";
  }

}
