/*
 * Activity that inflates one fixed layout and afterwards calls describeMode, whose constant result
 * is discarded; the order of the two steps does not matter because describeMode reads no state.
 */
package junk7.pages.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ModeScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_sjebs5_yoeodvx112_activity_yattmr3);
  describeMode(0.2359903798770283);
 }

  public static String describeMode(double interval) {

    return "fbmlyvkt";
  }

}
