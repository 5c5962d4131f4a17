/*
 * Activity that inflates one fixed layout, then calls computePenalty and ignores the float it
 * returns; that result does not depend on ratio, strict or tag.
 */
package junk7.views.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PenaltyScreenActivity extends Activity{

 @Override
    public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.junk7_tkmn7_gwerwot95_activity_jnlcpx4);
  computePenalty(0.47452169256770804, true, "pipfavjd");
 }

  public static float computePenalty(double ratio, boolean strict, String tag) {

    return 0.5142907f;
  }

}
