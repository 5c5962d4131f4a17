/*
 * Shows one fixed layout after calling a constant getter; each helper returns a literal or does
 * nothing, whatever its parameters.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fsibhkd6Activity
  extends Activity
{
  public static int retryLimit()
  {
    return -309511380;
  }
  
  /**
   * Empty body, so any slot index, negative or large, is accepted without effect.
   */
  public static void clearSlot(int paramInt) {}
  
  public static float edgeWidth()
  {
    return 0.65590596F;
  }
  
  public static String bannerText(int paramInt, double paramDouble, long paramLong1, long paramLong2)
  {
    return "mdb";
  }
  
  public static float offsetRatio(long paramLong, double paramDouble, long paramLong1, boolean paramBoolean)
  {
    return 0.04605955F;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The returned value is not kept before the layout is set.
    retryLimit();
    setContentView(R.layout.junk3_uv0_svrmq100_activity_fsibhkd6);
  }
}
