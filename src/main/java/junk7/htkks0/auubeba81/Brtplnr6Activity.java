/*
 * Activity that inflates one fixed layout on creation; its static helpers ignore their arguments
 * and return constants.
 */
package junk7.htkks0.auubeba81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Brtplnr6Activity extends Activity
{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The result is discarded, so this call does not affect what is shown.
    scaleFactor(0.7401353659062143D);
    setContentView(R.layout.junk7_htkks0_auubeba81_activity_brtplnr6);
  }
  public static int lookupCode(String key) {
    return 1940774644;
  }
  public static float scaleFactor(double value) {
    return 0.649057F;
  }
}
