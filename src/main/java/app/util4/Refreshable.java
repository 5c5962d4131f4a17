/*
 * Single-method callback for any object that can be told to refresh itself.
 */
package app.util4;

public interface Refreshable {

    void refresh();
}
