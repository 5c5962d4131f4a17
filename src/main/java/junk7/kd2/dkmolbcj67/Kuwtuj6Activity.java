/*
 * Activity that calls isExpired once, ignores the answer, and then inflates a fixed layout.
 */
package junk7.kd2.dkmolbcj67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kuwtuj6Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isExpired(7226824675963644598L);
    setContentView(R.layout.junk7_kd2_dkmolbcj67_activity_kuwtuj6);
  }
  /**
   * Returns false for any offset, so nothing counts as expired here.
   */
  public static boolean isExpired(long offset) {
    return false;
  }
}
