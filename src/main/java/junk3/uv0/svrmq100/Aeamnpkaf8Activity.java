/*
 * Shows one fixed layout and afterwards calls a helper whose result is dropped; every static
 * helper returns a literal and ignores its arguments.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aeamnpkaf8Activity
  extends Activity
{
  public static String pathSegment(double paramDouble, float paramFloat1, float paramFloat2)
  {
    return "kmmvnge";
  }
  
  public static long expiryStamp(float paramFloat, boolean paramBoolean)
  {
    return -1241366687291786428L;
  }
  
  /**
   * Always false; no field or argument feeds it.
   */
  public static boolean isPremium()
  {
    return false;
  }
  
  public static int priorityRank()
  {
    return 1033211449;
  }
  
  public static String iconName(int paramInt, float paramFloat, boolean paramBoolean)
  {
    return "hnrmcudqrn";
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_uv0_svrmq100_activity_aeamnpkaf8);
    // Runs after setContentView, so the screen is already inflated when this constant is produced.
    expiryStamp(0.8360352F, true);
  }
}
