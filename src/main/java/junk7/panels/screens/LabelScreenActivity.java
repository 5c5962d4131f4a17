/*
 * Activity that only inflates one fixed layout in onCreate, calling no helper there; each static
 * helper returns a constant whatever its arguments.
 */
package junk7.panels.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LabelScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_sq8_rghynuft22_activity_bvimkmkk5);
 }

  public static float computeFactor(int scale, int shift, boolean invert, int baseline) {

    return 0.60759264f;
  }

  public static String getLabel() {

    return "lbothkag";
  }

  /**
   * Returns false for every timestamp, sample and debug flag.
   */
  public static boolean shouldRetry(long timestamp, double sample, boolean debug) {

    return false;
  }

  public static boolean isValid(float factor, double threshold) {

    return false;
  }

}
