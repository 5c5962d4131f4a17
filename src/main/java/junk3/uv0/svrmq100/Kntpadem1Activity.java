/*
 * Calls an empty static dispatcher and then shows one fixed layout.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kntpadem1Activity
  extends Activity
{
  /**
   * Empty body; all four arguments are ignored, so nothing is dispatched.
   */
  public static void dispatchUpdate(boolean paramBoolean, int paramInt1, int paramInt2, boolean paramBoolean2) {}
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    dispatchUpdate(false, 1700571608, -1539215920, true);
    setContentView(R.layout.junk3_uv0_svrmq100_activity_kntpadem1);
  }
}
