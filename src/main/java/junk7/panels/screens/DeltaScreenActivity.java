/*
 * Activity that inflates one fixed layout, then calls computeDelta and drops its double result;
 * the helpers read no fields and each returns a fixed value, so they can be called in any order.
 */
package junk7.panels.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DeltaScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_sq8_rghynuft22_activity_mdwwphtlx1);
  computeDelta(-6612426111890347576L, 0.5951822266640623, "muor", "vasfm");
 }

  /**
   * The result does not vary with start, end or debug.
   */
  public static double interpolateValue(double start, double end, boolean debug) {

    return 0.37648371101662137;
  }

  public static String wrapText(String label) {

    return "sxxaoefw";
  }

  public static double computeDelta(long base, double value, String tag, String name) {

    return 0.9097655998503689;
  }

  public static float computeScale(boolean active, float ratio) {

    return 0.25371212f;
  }

}
