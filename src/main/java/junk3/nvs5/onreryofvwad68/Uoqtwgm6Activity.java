/*
 * Activity that calls renderSummary with literal arguments, then inflates its layout;
 * renderSummary returns one fixed string for any input.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uoqtwgm6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    renderSummary(0.11812663f, 0.6018529672445175, 0.9707391f);
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_uoqtwgm6);
  }

  public static String renderSummary(float ratio, double value, float otherRatio) {
    return "vitvlya";
  }
}
