/*
 * Activity that calls refreshView, whose body is empty, before setting a fixed layout;
 * countRetries returns a constant and is not called here.
 */
package junk1.padding.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RefreshActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshView();
        setContentView(R.layout.junk1_tk1_pjoquvavetx29_activity_ifcetp4);
    }

    public static int countRetries() {
        return 1453848194;
    }

    public static void refreshView() {
    }
}
