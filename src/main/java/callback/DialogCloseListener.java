package callback;

/**
 * Told when a dialog closes.
 */
public interface DialogCloseListener {

    void close();
}
