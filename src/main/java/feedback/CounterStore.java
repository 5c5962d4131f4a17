/*
 * Shows the ad feedback dialog through the Options builder: the strings from the ad model's y()
 * become checkable rows. Each tick goes to the change listener as the row text with its checked
 * state. OK passes the tag and the dislike flag to the feedback callback. Every listener is
 * optional.
 */
package feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.ad.model.b;

import java.util.List;

import callback.HashUtil;

/**
 * The ad feedback dialog: lists the ad model's feedback reasons to tick and reports the choice.
 */
public class CounterStore {

    public interface ChangeListener {
        void onChanged(String id, boolean isChecked);
    }

    /**
     * Set what is needed with the chained setters, then call show; each show builds a new dialog.
     */
    public static class Options {
        private final Activity activity;
        private String tag;
        private b adModel;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnShowListener showListener;
        private ChangeListener changeListener;
        private HashUtil.FeedbackCallback feedbackCallback;
        private boolean dislikeEnabled;

        public Options(Activity activity) {
            this.activity = activity;
        }

        public Options setTag(String tag) { this.tag = tag; return this; }
        public Options setAdModel(b adModel) { this.adModel = adModel; return this; }
        public Options setDismissListener(DialogInterface.OnDismissListener l) { this.dismissListener = l; return this; }
        public Options setShowListener(DialogInterface.OnShowListener l) { this.showListener = l; return this; }
        public Options setChangeListener(ChangeListener l) { this.changeListener = l; return this; }
        public Options setFeedbackCallback(HashUtil.FeedbackCallback c) { this.feedbackCallback = c; return this; }
        public Options setDislikeEnabled(boolean enabled) { this.dislikeEnabled = enabled; return this; }

        public void show() {
            // A null model or null list gives a dialog with no rows.
            List<String> reasons = adModel == null ? null : adModel.y();
            // The array is final so the click lambda can index it: which is a row's position in
            // items.
            final String[] items = reasons == null ? new String[0] : reasons.toArray(new String[0]);
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMultiChoiceItems(items, null, (d, which, checked) -> {
                        if (changeListener != null) {
                            changeListener.onChanged(items[which], checked);
                        }
                    })
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (feedbackCallback != null) {
                            // Only the tag and the flag are reported; the ticked rows reach the
                            // caller only through the change listener.
                            feedbackCallback.onFeedback(tag, dislikeEnabled);
                        }
                    })
                    .create();
            // The listeners are set before show so the show listener fires for this display.
            dialog.setOnShowListener(showListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
    }
}
