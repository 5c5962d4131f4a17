/*
 * Shows one fixed layout; the two static helpers return constants, and onCreate computes one of
 * them and drops it before the layout is set.
 */
package junk3.rstjau1.xhblikpnwxpy70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nerwrcun2Activity
  extends Activity
{
  /**
   * Returns the same negative int for any arguments.
   */
  public static int countItems(int paramInt, double paramDouble, long paramLong)
  {
    return -381433291;
  }
  
  public static float gainLevel()
  {
    return 0.6126548F;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    gainLevel();
    setContentView(R.layout.junk3_rstjau1_xhblikpnwxpy70_activity_nerwrcun2);
  }
}
