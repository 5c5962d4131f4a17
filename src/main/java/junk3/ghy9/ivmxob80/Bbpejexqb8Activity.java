/*
 * Activity that inflates its layout and then calls isSupported; all five static helpers return
 * fixed values and never read their parameters.
 */
package junk3.ghy9.ivmxob80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bbpejexqb8Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_ghy9_ivmxob80_activity_bbpejexqb8);
    isSupported();
  }

  public static boolean checkQuota(boolean flag, double value, int number) {
    return false;
  }

  /**
   * Returns false for any amount, value or flag, so nothing is ever reported as expired.
   */
  public static boolean isExpired(long amount, double value, boolean flag, long otherAmount) {
    return false;
  }

  public static double scoreWeight(long amount, int number) {
    return 0.3165038101450872;
  }

  public static float sampleNoise() {
    return 0.6705601f;
  }

  public static boolean isSupported() {
    return false;
  }
}
