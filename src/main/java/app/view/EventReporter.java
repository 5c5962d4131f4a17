package app.view;

import android.view.MotionEvent;
import android.view.View;

import app.click.ClickCallback;

/**
 * A virtual view drawn inside its host's view: it tells whether a point hits it, follows the touches, and
 * reports a click or long press at a point to the click callback (true when it took it).
 */
public interface EventReporter {
    boolean hitTest(int x, int y);

    boolean dispatchTouch(View view, MotionEvent event);

    boolean reportClick(int x, int y, boolean isLong, ApiCallback host, ClickCallback callback);
}
