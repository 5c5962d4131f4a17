/*
 * Shows one fixed layout; both static helpers ignore their arguments and return constants.
 */
package junk3.rom5.pxdxdqb106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gvysse1Activity
  extends Activity
{
  public static float scaleRatio(boolean paramBoolean, double paramDouble)
  {
    return 0.020936906F;
  }
  
  public static double offsetValue(float paramFloat)
  {
    return 0.7867887684268325d;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The returned float is not kept, so the screen shown is the same for any arguments.
    scaleRatio(true, 0.6451201084824021d);
    setContentView(R.layout.junk3_rom5_pxdxdqb106_activity_gvysse1);
  }
}
