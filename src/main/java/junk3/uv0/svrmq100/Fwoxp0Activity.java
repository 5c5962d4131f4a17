/*
 * Shows one fixed layout after an empty alpha call; the matcher returns true for any pair of
 * strings, null included.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fwoxp0Activity
  extends Activity
{
  public static boolean matchesPattern(String paramString1, double paramDouble, String paramString2, double paramDouble2)
  {
    return true;
  }
  
  public static void applyAlpha(float paramFloat) {}
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // applyAlpha is empty, so no view property changes here.
    applyAlpha(0.06304258F);
    setContentView(R.layout.junk3_uv0_svrmq100_activity_fwoxp0);
  }
}
