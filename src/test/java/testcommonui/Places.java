package testcommonui;

import android.graphics.Rect;
import android.view.View;

/** Where a laid-out view lies in its window, for the tests that find views on the screen and apart. */
public final class Places {
    private Places() {
    }

    public static Rect placeOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
