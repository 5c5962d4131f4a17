/*
 * Activity that calls computeDuration and then inflates one fixed layout, dropping the computed
 * long; each helper returns a fixed value, and computeDuration does not use fetchBaseTime.
 */
package junk7.views.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DurationScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  computeDuration(0.7779279674862584, -7629464282728270704L);
  setContentView(R.layout.junk7_tkmn7_gwerwot95_activity_tdvgcm1);
 }

  /**
   * No arithmetic is done on start or baseline, so extreme inputs cannot overflow the result.
   */
  public static long computeDuration(double start, long baseline) {

    return -9050471674400825124L;
  }

  public static long fetchBaseTime() {

    return 4587889881099764712L;
  }

  public static String getVersionName() {

    return "otvuodp";
  }

  public static boolean isEligible(float score, boolean strict, double threshold) {

    return false;
  }

  public static double measureRatio() {

    return 0.8847801118112497;
  }

}
