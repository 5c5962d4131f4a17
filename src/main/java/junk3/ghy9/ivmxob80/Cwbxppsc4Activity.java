/*
 * Activity that calls hashKey on a fixed string, then inflates its layout; the helpers return
 * literals unrelated to their inputs.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cwbxppsc4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hashKey("feqgrdcuo");
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_cwbxppsc4);
  }

  public static float gainLevel() {
    return 0.9420243f;
  }

  /**
   * Every string, null included, yields the same int, so no two keys ever differ.
   */
  public static int hashKey(String text) {
    return -2133159490;
  }

  public static String formatTag(float ratio, float otherRatio, int number, int otherNumber) {
    return "ypqjr";
  }

  public static double computeLoad(String text, double value, long amount, float ratio) {
    return 0.6391252419510893;
  }
}
