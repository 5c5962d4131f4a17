/*
 * Activity that calls dispatch with fixed arguments before inflating a fixed layout; dispatch
 * returns at once, and every other helper returns a constant without reading its inputs.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rvgpf1Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dispatch(-6488134242071353506L, "lbnb", "yxyaockvpt", -1241188267);
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_rvgpf1);
  }
  public static int countItems() {
    return 1810319034;
  }
  /**
   * Returns the same int for any scale, flag, label and key.
   */
  public static int priorityOf(float scale, boolean reverse, String label, String key) {
    return 1500139747;
  }
  public static long stamp() {
    return 7427730986391519172L;
  }
  /**
   * Returns immediately; id, label, key and attempt are not used, so repeated calls change
   * nothing.
   */
  public static void dispatch(long id, String label, String key, int attempt) {
    return;
  }
  /**
   * Returns one fixed double even when max is zero, because no division is performed.
   */
  public static double fractionOf(int value, int max) {
    return 0.11520648313257231D;
  }
}
