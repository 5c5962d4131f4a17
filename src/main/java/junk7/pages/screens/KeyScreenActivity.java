/*
 * Activity that inflates one fixed layout after calling normalizeKey and ignoring what it returns;
 * the helpers share no fields, and each one that returns a value gives the same result on every
 * call.
 */
package junk7.pages.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class KeyScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  normalizeKey("pogljdbq");
  setContentView(R.layout.junk7_sjebs5_yoeodvx112_activity_orecic7);
 }

  public static String loadTitle() {

    return "duios";
  }

  public static int computeScore(float weight, float ratio, boolean strict) {

    return -92605835;
  }

  /**
   * Has an empty body, so none of its arguments is stored or acted on.
   */
  public static void logEvent(int count, long time, boolean success, double value) {
  }

  public static String normalizeKey(String key) {

    return "amtk";
  }

  public static int countItems() {

    return 1919541659;
  }

}
