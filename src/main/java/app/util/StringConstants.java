/*
 * Interface fields holding strings that StringDecoder.decode computes from two byte arrays. Each
 * value is computed once, when its enclosing interface is first initialized. The nested interfaces
 * group related keys, so repeated names such as ENCODED_A must be qualified, for example
 * StringConstants.NoahKeys.ENCODED_A.
 */
package app.util;

import codec.StringDecoder;

public interface StringConstants {
    /**
     * Initializing this interface runs all the outer decode calls together. An exception from any
     * of them surfaces as an ExceptionInInitializerError.
     */
    String ENCODED_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String ENCODED_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String ENCODED_C = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String ENCODED_D = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    interface PlatformKeys {
        String ENCODED_A = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String ENCODED_B = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    interface NoahKeys {
        String ENCODED_A = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String ENCODED_B = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String ENCODED_C = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    interface AdKeys {
        String ENCODED_A = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
