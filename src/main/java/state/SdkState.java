package state;

/**
 * Whether an SDK request is still loading.
 */
public class SdkState {
    public static boolean loading;
}
