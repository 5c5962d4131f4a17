/*
 * Activity that calls nameFor, discards the string, then inflates a fixed layout.
 */
package junk7.kt3.iepotsp107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aqhpq7Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    nameFor(0.22285026F);
    setContentView(R.layout.junk7_kt3_iepotsp107_activity_aqhpq7);
  }
  /**
   * The limit is ignored; the same literal comes back on every call.
   */
  public static String nameFor(float limit) {
    return "tesw";
  }
}
