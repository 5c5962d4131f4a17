/*
 * Displays one fixed layout and then runs a helper call after setContentView; every helper returns
 * a constant regardless of input.
 */
package junk3.rstjau1.xhblikpnwxpy70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kqvqagj0Activity
  extends Activity
{
  public static String summaryText(boolean paramBoolean1, boolean paramBoolean2, float paramFloat1, float paramFloat2)
  {
    return "oluka";
  }
  
  public static double threshold()
  {
    return 0.3413549313584181d;
  }
  
  public static long lookupKey(String paramString)
  {
    return 6054958749135157363L;
  }
  
  public static float weightFactor(double paramDouble, long paramLong)
  {
    return 0.31972617F;
  }
  
  /**
   * Returns false for every combination of arguments; no field or parameter feeds the result.
   */
  public static boolean isAvailable(int paramInt, long paramLong1, long paramLong2)
  {
    return false;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_rstjau1_xhblikpnwxpy70_activity_kqvqagj0);
    // Runs after the layout is in place; the key is dropped and the view is not touched.
    lookupKey("pgm");
  }
}
