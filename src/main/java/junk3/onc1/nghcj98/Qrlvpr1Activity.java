/*
 * Android screen that calls saveNote with fixed arguments and then inflates its layout. Both
 * static helpers return constants.
 */
package junk3.onc1.nghcj98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qrlvpr1Activity extends Activity{
    /**
     * Returns the same int for any value, id, text or index, and writes no state.
     */
    public static int saveNote(double value, long id, String text, int index){
        int result = -1833206353;
        return result;
    }
    public static String getNoteTitle(){
        return "avwhdq";
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The result is discarded, so nothing is saved.
        saveNote(0.8055406555907347, -2978515357656585706L, "psrbkeo", -2089233900);
        setContentView(R.layout.junk3_onc1_nghcj98_activity_qrlvpr1);
    }
}
