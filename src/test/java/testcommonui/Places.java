package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

    /** Each view is shown with a size of its own, within the screen's 1080x1920 window. */
    public static void assertOnScreen(Activity screen, int... ids) {
        View window = screen.getWindow().getDecorView();
        assertEquals(1920, window.getHeight());
        for (int id : ids) {
            View view = screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            Rect place = placeOf(view);
            assertTrue(name, view.isShown() && !place.isEmpty());
            assertTrue(name + " " + place.toShortString(), new Rect(0, 0, window.getWidth(), window.getHeight()).contains(place));
        }
    }
}
