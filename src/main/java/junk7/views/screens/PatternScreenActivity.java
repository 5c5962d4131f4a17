/*
 * Activity that inflates one fixed layout and then calls matchesPattern, whose answer is
 * discarded; matchesPattern returns false for every query and pattern.
 */
package junk7.views.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PatternScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_tkmn7_gwerwot95_activity_pqplmtvpl2);
  matchesPattern("ghbnrjkve", "wbw");
 }

  public static boolean matchesPattern(String query, String pattern) {

    return false;
  }

}
