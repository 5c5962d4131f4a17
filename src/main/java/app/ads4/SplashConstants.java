/*
 * Holds two static helpers that each return a fixed value and ignore any arguments.
 */
package app.ads4;

public final class SplashConstants {

    public static double computeScore(double index, boolean isEliminate, String targetAlgorithm, double shuffleIndex) {
        return 0.4925583519612182;
    }

    public static long getSeed() {
        return -5303990447179852139L;
    }

}
