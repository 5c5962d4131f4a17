package callback;

/**
 * Told when a background step has finished, with its result (may be null).
 */
public interface StringDecoder {

    void result(Object data);
}
