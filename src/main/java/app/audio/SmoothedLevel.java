package app.audio;

/**
 * The decibel level shown, moved part of the way towards each new reading so it does not jump.
 */
public class SmoothedLevel {

    public static float level = 0;

    public static void update(float db) {
        level = level == 0 ? db : level + (db - level) * 0.3f;
    }
}
