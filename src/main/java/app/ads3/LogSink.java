/*
 * Has a single abstract method that takes one text message, so a lambda can implement it.
 */
package app.ads3;

public interface LogSink {

    void log(String msg);


}
