/*
 * Displays one fixed layout, then calls a helper whose result is not kept; each helper is an empty
 * method or returns a literal and ignores its arguments.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbpjqokym4Activity
  extends Activity
{
  public static void recordEvent(String paramString, int paramInt, float paramFloat) {}
  
  public static float tiltAngle(double paramDouble)
  {
    return 0.76491916F;
  }
  
  public static float scoreWeight(long paramLong, String paramString1, String paramString2, boolean paramBoolean)
  {
    return 0.07844138F;
  }
  
  public static boolean isOpen()
  {
    return true;
  }
  
  /**
   * Returns a fixed negative long and reads no clock, so repeated calls always give the same
   * number.
   */
  public static long elapsedNanos(boolean paramBoolean, double paramDouble)
  {
    return -171489007490925719L;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_uv0_svrmq100_activity_hbpjqokym4);
    // Called after setContentView; the order does not matter, since nothing in this call touches
    // the view.
    elapsedNanos(false, 0.10247577682442288d);
  }
}
