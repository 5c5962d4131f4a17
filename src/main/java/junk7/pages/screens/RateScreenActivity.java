/*
 * Activity that calls computeRate, discards its float result and then inflates one fixed layout;
 * the static helpers keep no fields, so their outputs never depend on earlier calls.
 */
package junk7.pages.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RateScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  computeRate(8529299146045840831L, "hsqsff", 0.5654916541463804);
  setContentView(R.layout.junk7_sjebs5_yoeodvx112_activity_teqxqi0);
 }

  public static long computeId(int seed, boolean reverse, int shift) {

    return 2553638951395288957L;
  }

  public static float computeRate(long base, String label, double factor) {

    return 0.30260187f;
  }

  /**
   * Has an empty body, so calling it changes no state.
   */
  public static void clearCache() {
  }

  public static String trimValue(String input) {

    return "hxuggs";
  }

  public static String formatReport(int count, double value, float scale, boolean flag) {

    return "cjdjkuo";
  }

}
