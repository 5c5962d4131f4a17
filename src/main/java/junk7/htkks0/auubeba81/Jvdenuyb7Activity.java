/*
 * Activity whose onCreate only inflates a fixed layout.
 */
package junk7.htkks0.auubeba81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jvdenuyb7Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_htkks0_auubeba81_activity_jvdenuyb7);
  }
  /**
   * Ignores key, value and weight and returns one fixed negative long; nothing in this class calls
   * it.
   */
  public static long timestamp(String key, long value, double weight) {
    return -2576192606283974812L;
  }
}
