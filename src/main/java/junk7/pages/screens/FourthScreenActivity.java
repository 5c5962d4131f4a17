/*
 * Activity that calls computeWeight, drops its result and then inflates one fixed layout; the
 * three static helpers keep no fields and never call each other.
 */
package junk7.pages.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FourthScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  computeWeight("emnfxnuov", false, "cxyhvbpewa", -2221292729393763844L);
  setContentView(R.layout.junk7_sjebs5_yoeodvx112_activity_nwbnqdrhp6);
 }

  /**
   * Ignores input, reverse, prefix and salt, so any value, including null strings, yields the same
   * float.
   */
  public static float computeWeight(String input, boolean reverse, String prefix, long salt) {

    return 0.39707386f;
  }

  public static String buildLabel(boolean upper, long index, double weight, double bias) {

    return "fnmmynb";
  }

  public static String formatTag(double score, float threshold) {

    return "vhqbwrsaa";
  }

}
