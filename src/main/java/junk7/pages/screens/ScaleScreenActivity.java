/*
 * Activity that calls scaleDouble before inflating one fixed layout and ignores the returned
 * double; each helper returns a constant or, for applyUpdate, does nothing, whatever its
 * arguments.
 */
package junk7.pages.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  scaleDouble(0.4977771f);
  setContentView(R.layout.junk7_sjebs5_yoeodvx112_activity_kavob5);
 }

  public static void applyUpdate(int count, long target) {
  }

  public static double scaleDouble(float value) {

    return 0.8672869096838219;
  }

  public static boolean isEnabled(boolean enabled, boolean strict) {

    return true;
  }

  /**
   * The result never depends on value.
   */
  public static long scaleLong(long value) {

    return 1152094655217082375L;
  }

}
