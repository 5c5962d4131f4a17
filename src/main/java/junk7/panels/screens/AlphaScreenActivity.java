/*
 * Activity that calls computeAlpha with strict set, discards the float it returns and then
 * inflates one fixed layout; both helpers return constants regardless of their arguments.
 */
package junk7.panels.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class AlphaScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  computeAlpha(true);
  setContentView(R.layout.junk7_sq8_rghynuft22_activity_ousksqq0);
 }

  public static float computeAlpha(boolean strict) {

    return 0.39237046f;
  }

  public static String buildKey(long seed, String prefix, float ratio, long offset) {

    return "xssjleh";
  }

}
