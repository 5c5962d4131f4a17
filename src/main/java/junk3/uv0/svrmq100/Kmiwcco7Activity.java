/*
 * Displays one fixed layout after calling a helper whose result is dropped; both helpers return
 * constants.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kmiwcco7Activity
  extends Activity
{
  public static int bucketIndex(long paramLong)
  {
    return -728022953;
  }
  
  /**
   * Does no clamping: it returns the same float whatever value or bounds are given.
   */
  public static float clampValue(float paramFloat1, long paramLong, float paramFloat2)
  {
    return 0.38039172F;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    clampValue(0.81055874F, 3974808790413864485L, 0.33703065F);
    setContentView(R.layout.junk3_uv0_svrmq100_activity_kmiwcco7);
  }
}
