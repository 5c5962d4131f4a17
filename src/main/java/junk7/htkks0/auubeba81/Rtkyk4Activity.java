/*
 * Activity that calls countFor, discards the count, then inflates a fixed layout.
 */
package junk7.htkks0.auubeba81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rtkyk4Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    countFor(true);
    setContentView(R.layout.junk7_htkks0_auubeba81_activity_rtkyk4);
  }
  /**
   * The enabled flag is ignored; the result is a fixed positive int.
   */
  public static int countFor(boolean enabled) {
    return 1116629563;
  }
}
