package oaid;

/**
 * Stand-in for the OAID (China's advertising id) library's result listener.
 */
public interface OaidListener {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
