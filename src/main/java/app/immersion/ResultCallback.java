package app.immersion;

/**
 * Told once ScreenHelper has set a screen's window up for immersive mode.
 */
public interface ResultCallback extends screen.ResultCallback {
}
