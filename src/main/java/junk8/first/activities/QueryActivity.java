/*
 * Calls matchCount and then sets the layout. matchCount and scoreQuery both return fixed numbers
 * without reading their parameters.
 */
package junk8.first.activities;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class QueryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count is discarded and does not depend on the string passed.
        matchCount(0.24112933622966704, "uvxbngljpe", 0.9705350940665413);

        setContentView(R.layout.junk8_jw1_mteklvfj103_activity_lgqerj1);
    }

    public static float scoreQuery(float quantity, String dest, double rate) {
        // Returns the same float for any quantity, dest or rate, a null dest included.
        return 0.36489868F;
    }

    public static int matchCount(double i, String record, double amount) {
        return 266892454;
    }
}
