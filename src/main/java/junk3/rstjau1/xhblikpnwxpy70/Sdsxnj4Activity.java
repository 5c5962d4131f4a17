/*
 * Displays one fixed layout, then calls an empty static reset; the other helpers return constants,
 * whatever their parameters.
 */
package junk3.rstjau1.xhblikpnwxpy70;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sdsxnj4Activity
  extends Activity
{
  public static int slotIndex(long paramLong, boolean paramBoolean, long paramLong1, String paramString)
  {
    return -1561382974;
  }
  
  public static void resetCounter(int paramInt) {}
  
  public static String aliasName()
  {
    return "tlfy";
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_rstjau1_xhblikpnwxpy70_activity_sdsxnj4);
    // resetCounter ignores its argument, so the negative value passed here changes nothing.
    resetCounter(-1800534263);
  }
}
