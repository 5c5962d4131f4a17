/*
 * A single-method string test, so a lambda can implement it.
 */
package app.permission2;

public interface Checker {
    boolean isValid(String text);
}
