/*
 * Android screen that calls buildKey before inflating its layout and discards the returned string.
 */
package junk9.ijjdw1.fvqfvnrhsbqoqg53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pqwvvi1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey(-8638897909907296491L, -6528401899659462368L);
        setContentView(R.layout.junk9_ijjdw1_fvqfvnrhsbqoqg53_activity_pqwvvi1);
    }

    /**
     * Neither long is read, so every call yields "rbajgf".
     */
    public static String buildKey(long mainParams, long paramsMax) {
        String groupName = "rbajgf";
        return groupName;
    }
}
