/*
 * Activity that calls getStatusText before inflating one fixed layout and drops the returned text,
 * so none of it reaches the screen; each helper returns a constant regardless of its arguments.
 */
package junk7.views.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StatusScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  getStatusText();
  setContentView(R.layout.junk7_tkmn7_gwerwot95_activity_kgfuj3);
 }

  public static int computeLimit(double rate) {

    return 1277402075;
  }

  public static String getStatusText() {

    return "bhxm";
  }

  public static boolean isAllowed(boolean strict, int limit) {

    return false;
  }

}
