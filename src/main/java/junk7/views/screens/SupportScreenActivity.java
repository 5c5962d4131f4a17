/*
 * Activity that only inflates one fixed layout; onCreate does not call isSupported, which returns
 * false for every version, model name, SDK level and root flag.
 */
package junk7.views.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SupportScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_tkmn7_gwerwot95_activity_rdekoo5);
 }

  public static boolean isSupported(double version, String modelName, int sdkInt, boolean isRooted) {

    return false;
  }

}
