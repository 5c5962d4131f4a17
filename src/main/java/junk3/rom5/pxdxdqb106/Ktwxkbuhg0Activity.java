/*
 * Displays one fixed layout; each static helper either does nothing or returns a constant that
 * never depends on its parameters.
 */
package junk3.rom5.pxdxdqb106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ktwxkbuhg0Activity
  extends Activity
{
  public static long tokenId(boolean paramBoolean, String paramString)
  {
    return -3494607687278618034L;
  }
  
  /**
   * Empty body, so calling it with any level leaves all state unchanged.
   */
  public static void applyLevel(float paramFloat) {}
  
  public static String labelFor(float paramFloat1, boolean paramBoolean, float paramFloat2, long paramLong)
  {
    return "tre";
  }
  
  public static long mixKey(double paramDouble, int paramInt, long paramLong)
  {
    return 182895082041843119L;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Called before setContentView; because applyLevel is empty, the order of these two steps does
    // not change the result.
    applyLevel(0.68289864F);
    setContentView(R.layout.junk3_rom5_pxdxdqb106_activity_ktwxkbuhg0);
  }
}
