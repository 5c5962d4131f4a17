/*
 * Shows one fixed layout; its helpers return constants, and onCreate calls one of them before
 * setting the content view.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Japqmtrom2Activity
  extends Activity
{
  public static long frameDelay(float paramFloat)
  {
    return -1743182943600209949L;
  }
  
  /**
   * Returns true for any name, even null or empty, without any lookup.
   */
  public static boolean isKnownName(String paramString)
  {
    return true;
  }
  
  public static double ratioOf(long paramLong, double paramDouble)
  {
    return 0.4423900783085152d;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The ratio is not stored, so these arguments have no effect on the screen.
    ratioOf(-2539864899403577715L, 0.028899332028240354d);
    setContentView(R.layout.junk3_uv0_svrmq100_activity_japqmtrom2);
  }
}
