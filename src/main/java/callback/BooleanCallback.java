package callback;

/**
 * Hands back one yes/no result, such as the VIP state.
 */
public interface BooleanCallback {

    void onResult(boolean value);
}
