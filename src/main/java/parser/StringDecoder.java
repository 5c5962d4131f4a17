package parser;

import app.identify.error.ApiException;

/**
 * Turns a signed cloud API's answer into its result object, or throws the error it holds.
 */
public interface StringDecoder<T> {

    T decode(String response) throws ApiException;
}
