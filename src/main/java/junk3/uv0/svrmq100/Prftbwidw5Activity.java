/*
 * Shows one fixed layout after calling a constant getter; its helpers return literals or do
 * nothing and never read their parameters.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Prftbwidw5Activity
  extends Activity
{
  public static void pulse(int paramInt) {}
  
  /**
   * Returns false for every timestamp, zero and negative included.
   */
  public static boolean isExpired(long paramLong)
  {
    return false;
  }
  
  public static String formatRange(double paramDouble1, double paramDouble2)
  {
    return "rtvqotubl";
  }
  
  public static String unitSuffix(double paramDouble, float paramFloat)
  {
    return "kpdj";
  }
  
  public static long baseTicks()
  {
    return -8144885626357888162L;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The returned tick count is dropped before the layout is set.
    baseTicks();
    setContentView(R.layout.junk3_uv0_svrmq100_activity_prftbwidw5);
  }
}
