/*
 * Single-method contract for a unit of work run with no arguments and no result.
 */
package app.account2;

public interface Task {
    void run();
}
