/*
 * Android screen that passes fixed arguments to an empty static method, then sets its layout.
 */
package junk3.onc1.nghcj98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sreio4Activity extends Activity{
    /**
     * Does nothing with its arguments, so the call in onCreate stores nothing.
     */
    public static void addContact(long id, boolean flag, String name){
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        addContact(191865092598814054L, true, "bbnlnhjmij");
        setContentView(R.layout.junk3_onc1_nghcj98_activity_sreio4);
    }
}
