/*
 * Activity that calls seedFor with fixed arguments, drops the result, then inflates a fixed
 * layout; the remaining helpers either return constants or do nothing.
 */
package junk7.htkks0.auubeba81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xjyirttv0Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    seedFor(0.7413361711177917D, true, -2822260320353404589L);
    setContentView(R.layout.junk7_htkks0_auubeba81_activity_xjyirttv0);
  }
  /**
   * Returns the same negative long whatever limit, reverse and offset are.
   */
  public static long seedFor(double limit, boolean reverse, long offset) {
    return -8932526586350010337L;
  }
  /**
   * The body is empty, so calling it changes no state.
   */
  public static void reset() {
  }
  public static float gainFor(String label) {
    return 0.18293911F;
  }
  public static int slotFor(double ratio, String key) {
    return -1776102684;
  }
}
