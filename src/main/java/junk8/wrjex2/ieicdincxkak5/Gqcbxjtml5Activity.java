/*
 * Calls titleFor with fixed arguments and then inflates this Activity's layout; titleFor returns
 * the same string for any id, ratio, flag or prop.
 */
package junk8.wrjex2.ieicdincxkak5;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gqcbxjtml5Activity extends Activity {

  /**
   * None of the four parameters is read, so null strings are accepted.
   */
  public static String titleFor (String id, float r, boolean flag,
                                   String prop) {
    return "ngvsgpx";
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleFor("checfdetqf",0.008444428f,false,"ith");
        setContentView(R.layout.junk8_wrjex2_ieicdincxkak5_activity_gqcbxjtml5);
    }
}
