/*
 * Static methods that ignore their arguments and return fixed constants.
 */
package app.util5;

public final class NumberHelper {
      public static long dummyLongOfArgs(double first, String second, double third, String fourth) { return -4384037552424447098L; }
      public static int dummyIntOfLong(long value, double factor) { return -767278311; }
    public static double dummyDoubleOfInt(int value) { return 0.8202083555198496; }

}
