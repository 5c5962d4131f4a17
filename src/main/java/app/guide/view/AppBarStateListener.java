/*
 * Maps each app-bar offset to EXPANDED, COLLAPSED or IDLE. onStateChanged fires only when the
 * state differs from the previous one. onOffsetUpdated fires after it on every call.
 */
package app.guide.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offset into expanded / collapsed / in-between states, reporting each
 * change of state once and every offset as it comes.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starting at IDLE means the first partly scrolled offset reports no state change, while a
     * first offset of 0 reports EXPANDED.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
        // This runs after any state change, so subclasses see the new state first.
        onOffsetUpdated(appBarLayout, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset);
}
