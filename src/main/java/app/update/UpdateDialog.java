/*
 * Shows a non-cancelable update prompt built from an UpdateInfo and starts DownloadService with
 * the APK value when the user accepts. onCreate reads the must flag: when it equals 1, the cancel
 * control is hidden, the dialog stays open after the upgrade starts, and the button switches to a
 * dark style. Otherwise, accepting or cancelling dismisses the dialog. The started flag keeps
 * repeated taps from launching the service more than once.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.download.service.DownloadService;
import app.home.pager.R;

import app.update.model.UpdateInfo;

import app.util6.ToastUtils2;

import codec.StringDecoder;

public class UpdateDialog extends Dialog {
    /**
     * Set only after startService and the follow-up UI change succeed; an exception leaves it
     * false, so the next tap tries again.
     */
    private boolean started = false;
    private UpdateInfo updateInfo;
    public Context context;

    /**
     * setCancelable(false) stops the back key from closing the dialog, so only the button handlers
     * dismiss it.
     */
    public UpdateDialog(Context context, UpdateInfo updateInfo) {
        super(context, R.style.QfqDialogTranslucentTheme);
        trackEvent(0.12442931366147636, true);
        buildMessage(true, "", "");
        this.setCancelable(false);
        this.context = context;
        this.updateInfo = updateInfo;
    }

    public static void trackEvent(double tag, boolean always) {
    }

    public static String buildMessage(boolean always, String first, String second) {
        return "";
    }

    /**
     * Non-forced updates dismiss the dialog before starting the download; forced ones keep it up
     * so the restyled button stays visible.
     */
    private void startUpgrade(boolean forceUpdate, Button button, View v) {
        if (!forceUpdate) {
            this.dismiss();
        }
        buildMessage(true, "", "");

        if (!started) {
            try {
                Intent upgradeIntent = new Intent(context, DownloadService.class);
                upgradeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                upgradeIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), updateInfo.getApk());
                buildMessage(false, "", "");
                this.context.startService(upgradeIntent);
                if (forceUpdate) {
                    button.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    button.setBackgroundResource(R.drawable.qfq_btn_app_upgrade_dark);
                } else {
                    trackEvent(0.945153103804971, false);
                    ToastUtils2.showBottomToast(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                this.started = true;
            } catch (Exception ex) {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), ex.getMessage());
                return;
            }
            trackEvent(0.7309442523354778, true);
        }
    }

    /**
     * Forced mode never dismisses the dialog and sends a broadcast instead; the normal path just
     * closes it.
     */
    private void handleCancelClick(boolean forceUpdate, View v) {
        if (!forceUpdate) {
            this.dismiss();
        } else {
            getContext().sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        trackEvent(0.049845041006363555, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent(0.4894094172785317, false);
        setContentView(R.layout.qfq_dialog_update);

        // Only a must value of exactly 1 forces the update; 0, 2 or any other value allows
        // cancelling.
        boolean forceUpdate = updateInfo.getMust() == 1;
        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        TextView messageTv = (TextView) findViewById(R.id.messageTv);
        Button upgradeBtn = (Button) findViewById(R.id.positiveButton);
        trackEvent(0.8237139740463327, false);
        View negativeButtonLayout = findViewById(R.id.negativeButton);

        if (forceUpdate) {
            negativeButtonLayout.setVisibility(View.GONE);
        }

        titleTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        messageTv.setText(updateInfo.getContent());
        trackEvent(0.6038439380893684, false);
        upgradeBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Effectively final copies captured by both click lambdas, so both handlers see the same
        // forced state.
        final boolean fu = forceUpdate;
        final Button positiveButton = upgradeBtn;
        upgradeBtn.setOnClickListener(v -> {
            startUpgrade(fu, positiveButton, v);
        });

        negativeButtonLayout.setOnClickListener(v -> {
            handleCancelClick(fu, v);
        });

        trackEvent(0.5350992642753631, true);
    }
}
