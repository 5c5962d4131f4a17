/*
 * Shows one fixed layout; its static helpers ignore their inputs, so each call gives the same
 * value for any arguments.
 */
package junk3.rom5.pxdxdqb106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kvwhoyo3Activity
  extends Activity
{
  public static String sourceTag()
  {
    return "qhynfbjx";
  }
  
  public static long rateCode(float paramFloat1, boolean paramBoolean, float paramFloat2, boolean paramBoolean2)
  {
    return -8499945962869314976L;
  }
  
  public static long checksumOf(String paramString)
  {
    return -7725708976786469267L;
  }
  
  public static int batchSize(boolean paramBoolean)
  {
    return 1754173742;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The returned tag is not stored, and onCreate keeps no state between this call and the layout
    // step.
    sourceTag();
    setContentView(R.layout.junk3_rom5_pxdxdqb106_activity_kvwhoyo3);
  }
}
