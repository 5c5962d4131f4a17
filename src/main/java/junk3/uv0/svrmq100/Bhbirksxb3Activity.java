/*
 * Displays one fixed layout; the boolean getters return false every time, the level getter returns
 * a fixed float, and the logger has an empty body.
 */
package junk3.uv0.svrmq100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bhbirksxb3Activity
  extends Activity
{
  /**
   * Accepts any string, null included, and does nothing with it.
   */
  public static void logMessage(String paramString) {}
  
  public static boolean isVisible()
  {
    return false;
  }
  
  public static boolean isMuted()
  {
    return false;
  }
  
  public static boolean isLocked()
  {
    return false;
  }
  
  public static float volumeLevel()
  {
    return 0.96858895F;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    isMuted();
    setContentView(R.layout.junk3_uv0_svrmq100_activity_bhbirksxb3);
  }
}
