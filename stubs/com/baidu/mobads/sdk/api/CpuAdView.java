package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Stand-in for the Baidu content-union view: a request with an app id shows a plain placeholder
 * feed and reports its impression when on screen, a click when clicked; without an app id it
 * reports a load error.
 */
public class CpuAdView extends FrameLayout {
    private final String appId;
    private final CpuAdViewInternalStatusListener listener;
    private boolean shown;

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionId);

        void onContentClick();

        void onContentImpression(String impressionId);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> content);
    }

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appId = appId;
        this.listener = listener;
    }

    /**
     * Adds one local "AD" text view and reports a missing app id at once, inside the call; the
     * channel id and request settings given to the constructor go unused, whereas the Baidu view
     * loads its content feed for that channel over the network.
     */
    public void requestData() {
        if (TextUtils.isEmpty(appId)) {
            listener.loadDataError("app id is empty");
            return;
        }
        TextView item = new TextView(getContext());
        item.setText("AD");
        item.setBackgroundColor(Color.rgb(41, 98, 255));
        item.setTextColor(Color.WHITE);
        item.setOnClickListener(v -> listener.onAdClick());
        addView(item);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    listener.onAdImpression(appId);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
