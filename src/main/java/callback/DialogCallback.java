package callback;

/**
 * Answer of a permission or confirm dialog: true when the user went on.
 */
public interface DialogCallback {

    void onResult(boolean result);
}
