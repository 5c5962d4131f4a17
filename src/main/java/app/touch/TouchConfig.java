package app.touch;

/**
 * Touch settings of the virtual views.
 */
public class TouchConfig {
    /** How far (px) a finger may move before a press no longer counts as a long press: the system's default slop. */
    public static final int TOUCH_SLOP = 8;
}
