/*
 * Android screen that passes a fixed id and text to an empty static method before setting its
 * layout.
 */
package junk3.onc1.nghcj98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pwlyc2Activity extends Activity{
    /**
     * Empty body, so the call in onCreate sends nothing.
     */
    public static void sendMessage(long id, String text){
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        sendMessage(-7400619192532931461L, "bdgmarjxq");
        setContentView(R.layout.junk3_onc1_nghcj98_activity_pwlyc2);
    }
}
