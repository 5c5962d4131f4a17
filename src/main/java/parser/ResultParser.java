package parser;

import app.identify.error.IdentifyError;

/**
 * Turns a recognition service's JSON answer into its result object, or throws the error it holds.
 */
public interface ResultParser<T> {

    T parse(String json) throws IdentifyError;
}
