/*
 * Byte constants numbered zero to four, implicitly public static final.
 */
package app.util;

public interface Flags {
    byte FLAG_ZERO = 0;

    byte FLAG_ONE = 1;

    byte FLAG_TWO = 2;

    byte FLAG_THREE = 3;

    byte FLAG_FOUR = 4;
}
