/*
 * Shows a long, centered toast inflated from dialog_video_toast through one eagerly built
 * singleton.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import vch.qfq.raise_chicken_lib.R;

public class ToastHelper {

    private static final ToastHelper instance;

    private Toast toast;

    static {
        instance = new ToastHelper();
    }

    public static ToastHelper getInstance() {
        return instance;
    }

    private ToastHelper() {
    }

    public void showToast(Context context) {
        // Failures, such as a layout without tv_message, are swallowed, and then nothing is shown.
        try {
            // The Toast and its centered gravity come from the first call's context and are
            // reused, while each call still inflates a fresh view.
            if (toast == null) {
                toast = new Toast(context);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.setDuration(Toast.LENGTH_LONG);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_toast, null);
            ((TextView) view.findViewById(R.id.tv_message)).setText("");
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
        }
    }
}
