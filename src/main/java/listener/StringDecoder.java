package listener;

/**
 * Receives the value that a measuring view (ruler, angle) shows after each change.
 */
public interface StringDecoder {
    void onResultChanged(float result);
}
