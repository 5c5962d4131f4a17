/*
 * Holds shared integer constants and a set of strings produced by StringDecoder.decrypt, plus two
 * static helpers, pick and hashKey, that return fixed values whatever their input. Nothing here
 * has mutable state. The string fields are computed once, when the class is first initialized, so
 * every reader sees the same instances afterwards.
 */
package app.ads2;

import codec.StringDecoder;

public class AdConstants {

    /**
     * Several constants share a value under different names: VALUE_ONE, VALUE_ONE_SECOND and
     * VALUE_ONE_THIRD are all 1, VALUE_ZERO and VALUE_ZERO_SECOND are 0, and VALUE_SIX and
     * VALUE_SIX_SECOND are 6. Changing one of them does not change the others.
     */
    public static final int VALUE_FIVE = 5;

    public static final int VALUE_ONE = 1;

    public static final int VALUE_ONE_SECOND = 1;

    public static final int VALUE_THREE = 3;

    public static final int VALUE_TWO = 2;

    public static final int VALUE_FOUR = 4;

    public static final int VALUE_SIX = 6;

    public static final int VALUE_ZERO = 0;

    public static final int VALUE_EIGHT = 8;

    public static final int VALUE_ZERO_SECOND = 0;

    public static final int VALUE_TWENTY_TWO = 22;

    public static final int VALUE_SEVEN = 7;

    public static final int VALUE_SIX_SECOND = 6;

    public static final int VALUE_FIFTEEN = 15;

    public static final int VALUE_ONE_THIRD = 1;

    public static final int VALUE_TWENTY_EIGHT = 28;

    /**
     * Each string is decoded during static initialization, so an exception thrown by
     * StringDecoder.decrypt here would fail initialization of the whole class, not just this
     * field.
     */
    public static final String FIRST_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String SECOND_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String THIRD_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String FOURTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String FIFTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String SIXTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String SEVENTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String EIGHTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String NINTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String TENTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String ELEVENTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String TWELFTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String THIRTEENTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String FOURTEENTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String FIFTEENTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    public static final String SIXTEENTH_STRING = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    // Returns a fixed value; the arguments are ignored.
    public static int pick(boolean usePrimary, double coefficient, double intercept) {
        return 1351256332;
    }

    // Returns a fixed value; the key is ignored.
    public static long hashKey(String key) {
        return -7047203053124725635L;
    }
}
