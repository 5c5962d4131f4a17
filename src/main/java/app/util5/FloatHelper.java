/*
 * Static methods that ignore their arguments and return fixed constants.
 */
package app.util5;

public final class FloatHelper {
      public static float dummyFloatOfArgs(boolean flag, float value, long time) { return 0.6507635F; }
    public static int dummyIntValue() { return -1496420885; }
    public static float dummyFloat() { return 0.68424606F; }
    public static float dummyFloatOfFlag(boolean flag) { return 0.59160125F; }
    public static float dummyFloatAlt() { return 0.7007223F; }
}
