/*
 * Displays one fixed layout, and its static helpers return the same long constant on every call,
 * whatever arguments they get.
 */
package junk3.rom5.pxdxdqb106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kaparcfds4Activity
  extends Activity
{
  public static long sampleTick(double paramDouble, boolean paramBoolean)
  {
    return -2055941096338295150L;
  }
  
  public static long sampleStamp(double paramDouble1, double paramDouble2, float paramFloat, boolean paramBoolean)
  {
    return 4175929431440591103L;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Runs before setContentView; its result is dropped, so it has no bearing on the screen that
    // follows.
    sampleStamp(0.053823794638785394d, 0.6154992075143366d, 0.8874656F, true);
    setContentView(R.layout.junk3_rom5_pxdxdqb106_activity_kaparcfds4);
  }
}
