/*
 * Activity that calls computeTotal, discards its int and then inflates one fixed layout;
 * computeTotal and computeBalance each return a constant and neither calls the other, so neither
 * value feeds the screen.
 */
package junk7.views.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class TotalScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  computeTotal(0.5030609315348884, -3983693467149654049L);
  setContentView(R.layout.junk7_tkmn7_gwerwot95_activity_hlcpmqsv0);
 }

  public static int computeTotal(double value, long timestamp) {

    return 1009860908;
  }

  public static double computeBalance(int quantity, boolean taxable, float rate, boolean isPromo) {

    return 0.26724901521684163;
  }

}
