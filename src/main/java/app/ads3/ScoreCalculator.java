/*
 * Holds one static scoring method; the class has no fields, so calls need no instance.
 */
package app.ads3;

public final class ScoreCalculator {

    public static float scoreValue(int tag, String level, float msg, boolean piece) {
        return 0.65132135F;
    }

}
