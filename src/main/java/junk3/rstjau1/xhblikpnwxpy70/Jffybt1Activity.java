/*
 * Shows one fixed layout after calling an empty static toggle; the other helper returns one
 * constant string for any input.
 */
package junk3.rstjau1.xhblikpnwxpy70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jffybt1Activity
  extends Activity
{
  public static void toggleMode(boolean paramBoolean) {}
  
  public static String statusText(long paramLong, int paramInt, boolean paramBoolean, float paramFloat)
  {
    return "scgrhjgj";
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // toggleMode has an empty body, so this changes no state.
    toggleMode(true);
    setContentView(R.layout.junk3_rstjau1_xhblikpnwxpy70_activity_jffybt1);
  }
}
