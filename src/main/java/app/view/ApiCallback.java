package app.view;

import android.view.View;

/**
 * The host of a virtual view: the real view that takes the touches, and the virtual view drawn in it.
 */
public interface ApiCallback {
    View getHolderView();

    EventReporter getVirtualView();
}
