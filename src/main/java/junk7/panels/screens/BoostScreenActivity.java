/*
 * Activity that inflates one fixed layout and then calls applyBoost, whose empty body leaves the
 * screen unchanged; the other helpers either do nothing or return a constant, and none keeps
 * state.
 */
package junk7.panels.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BoostScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_sq8_rghynuft22_activity_prunr2);
  applyBoost(true, 0.98139775f);
 }

  public static double computeWeightValue(boolean flag) {

    return 0.7615244982456503;
  }

  public static void showNotice(String message, float timeout) {
  }

  /**
   * Returns the same float for any base, including NaN or infinity.
   */
  public static float computeAmount(double base) {

    return 0.86820024f;
  }

  public static void applyBoost(boolean toggle, float factor) {
  }

  public static String formatSummary(double amount, boolean flag, double rate, float cap) {

    return "lfhhptcpjm";
  }

}
