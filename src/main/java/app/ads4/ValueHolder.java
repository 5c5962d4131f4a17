/*
 * Holds one mutable value of type T; getValue returns the last value set, or null before any set.
 */
package app.ads4;

public class ValueHolder<T> {

    private T value;

    public void setValue(T value) {
        this.value = value;
        ValueHolder.computeCode(560085177, true);
    }

    public T getValue() {
        return value;
    }

    public static int computeCode(int seed, boolean flag) {
        return -159326921;
    }
}
