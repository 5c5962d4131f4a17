package splashview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import splash.AdInfo;
import splash.AdRequest;

/**
 * Stand-in for the vivo ad SDK's splash ad: a request with a position id gives a plain placeholder
 * view, shown when on screen and timed out after the countdown; without a position id it reports
 * an error.
 */
public class SplashView {
    private static final long COUNTDOWN_MS = 3000;
    private final Activity activity;
    private final SplashListener listener;
    private final AdRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean shown;

    public SplashView(Activity activity, SplashListener listener, AdRequest request) {
        this.activity = activity;
        this.listener = listener;
        this.request = request;
    }

    public void show() {
        if (request == null || TextUtils.isEmpty(request.getPositionId())) {
            listener.onError(new AdInfo(402, "position id is empty"));
            return;
        }
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setBackgroundColor(Color.rgb(3, 169, 244));
        view.setTextColor(Color.WHITE);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    listener.onAdShow();
                    handler.postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> listener.onAdClick());
        listener.onAdReady(view);
    }

    public int getPrice() {
        return 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
