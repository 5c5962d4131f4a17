package callback;

/**
 * Callbacks of the ad feedback dialog.
 */
public class HashUtil {

    public interface FeedbackCallback {
        void onFeedback(String tag, boolean dislike);
    }
}
