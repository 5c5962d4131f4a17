package util;

import android.view.View;

/**
 * Ids for views made in code.
 */
public class IdGenerator {

    public static int generateId() {
        return View.generateViewId();
    }
}
