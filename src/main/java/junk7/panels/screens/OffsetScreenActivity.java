/*
 * Activity that calls computeOffset, ignores the double it returns and then inflates one fixed
 * layout; computeOffset yields the same value whatever its flags, prefix or scale.
 */
package junk7.panels.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class OffsetScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  computeOffset(false, false, "qkeeqabel", 0.7135951918605741);
  setContentView(R.layout.junk7_sq8_rghynuft22_activity_clngwxhw3);
 }

  public static double computeOffset(boolean strict, boolean negative, String prefix, double scale) {

    return 0.008792131317469032;
  }

}
