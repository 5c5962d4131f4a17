/*
 * Displays one fixed layout in an Activity whose static helpers each return a hard-coded string or
 * number and ignore every parameter.
 */
package junk3.rom5.pxdxdqb106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rkrdc2Activity
  extends Activity
{
  public static long retryDelay(boolean paramBoolean)
  {
    return 344574531081341597L;
  }
  
  public static String regionName(float paramFloat, double paramDouble, float paramFloat2, double paramDouble2)
  {
    return "tegotgap";
  }
  
  public static int versionCode(float paramFloat, String paramString1, String paramString2)
  {
    return 1487978966;
  }
  
  public static String deviceLabel(float paramFloat1, boolean paramBoolean, float paramFloat2, long paramLong)
  {
    return "bwxadkphsc";
  }
  
  public static String localeName(boolean paramBoolean, String paramString, float paramFloat)
  {
    return "qjl";
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Neither string argument is read, so versionCode returns the same int for any text, even
    // null; the result is not kept.
    versionCode(0.016912103F, "jbaqxdcqr", "hut");
    setContentView(R.layout.junk3_rom5_pxdxdqb106_activity_rkrdc2);
  }
}
