/*
 * Shows one fixed layout; its helpers return constants or do nothing, independent of the values
 * passed in.
 */
package junk3.rstjau1.xhblikpnwxpy70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gycqeqknb3Activity
  extends Activity
{
  public static String modeName(int paramInt)
  {
    return "ufsttpjtib";
  }
  
  /**
   * Empty body: any timestamp, including zero or negative, is accepted and ignored.
   */
  public static void recordTime(long paramLong) {}
  
  public static String gradeLabel(double paramDouble)
  {
    return "hoe";
  }
  
  public static float blendWeight(double paramDouble1, double paramDouble2)
  {
    return 0.8646991F;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The returned name is not stored before the layout is set.
    modeName(344649662);
    setContentView(R.layout.junk3_rstjau1_xhblikpnwxpy70_activity_gycqeqknb3);
  }
}
