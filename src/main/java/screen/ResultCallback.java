package screen;

/**
 * Told once a screen's window is set up for the notch: whether the screen has one.
 */
public interface ResultCallback {
    void onResult(boolean hasNotch);
}
