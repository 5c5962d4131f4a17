package ad;

import app.ads6.AdListeners;

/**
 * Fixed listeners for ads that a screen shows and forgets: the screen needs no callback, so the
 * ad's events are only dropped here (RESULT: the native ad shown on a result page).
 */
public enum InteractionType implements AdListeners.AdListener2 {
    RESULT
}
