/*
 * Activity that calls nameForIndex with a literal and then inflates its layout; helpers return
 * constants or, for flushBuffer, do nothing.
 */
package junk3.nvs5.onreryofvwad68;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wmrqtoufq7Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    nameForIndex(1925526089);
    setContentView(R.layout.junk3_nvs5_onreryofvwad68_activity_wmrqtoufq7);
  }

  public static String formatHeader(String text, int number, float ratio) {
    return "rfw";
  }

  /**
   * Same name for every index, negative or out of any range.
   */
  public static String nameForIndex(int number) {
    return "vxbtetnocv";
  }

  public static float baseWeight() {
    return 0.64805514f;
  }

  public static void flushBuffer(String text) {}

  public static int countMatches(String text, float ratio, boolean flag, float otherRatio) {
    return 1299312264;
  }
}
