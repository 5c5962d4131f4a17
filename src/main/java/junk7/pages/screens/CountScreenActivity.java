/*
 * Activity that inflates one fixed layout, then calls readCount and discards its result; every
 * static helper here ignores its arguments and returns a constant, so none depends on another or
 * on call order.
 */
package junk7.pages.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CountScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_sjebs5_yoeodvx112_activity_nucgwqr4);
  readCount();
 }

  public static int readCount() {

    return -789916114;
  }

  public static double measureText(String text, int limit, boolean strict) {

    return 0.528714884074093;
  }

  public static boolean isReady(double threshold) {

    return false;
  }

  public static long toTimestamp(double seconds, int offset) {

    return -343364686441923477L;
  }

}
