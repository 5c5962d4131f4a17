/*
 * Hosts a native feed ad that is inflated from a configurable layout into this FrameLayout.
 * Attributes fixed at construction choose the layout, the padding, the centering and the click
 * behaviour. loadAd waits for the tagged main image view to be laid out, reads its size and passes
 * it, with this container and those settings, to AdDisplayHelper.loadFeedAdInternal. A wrapping
 * callback hides the view on error and forwards error, show and click events to the optional
 * listener.
 */
package ads.feed.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.pager.ad.AdDisplayHelper;

import app.home.pager.BaseApplication;
import app.home.pager.R;

import app.ads3.AbstractFeedCallback;

import app.ads2.ActivityUtils2;
import app.util6.PlatformFlags;

import codec.StringDecoder;

public class NativeFeedAdView extends FrameLayout {
    /**
     * Defaults to true; in that case every layout params object set on this view is centered
     * horizontally in its parent.
     */
    private final boolean centerHorizontal;
    private String adCode;
    private int layoutId;
    private boolean ignoreAppOpen;
    private boolean removeIfClicked;
    private boolean autoCache;
    private AbstractFeedCallback listener;

    public NativeFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QfqNativeFeedAdView);
        centerHorizontal = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_center_horizontal, true);
        adCode = ta.getString(R.styleable.QfqNativeFeedAdView_qfq_native_ad_code);
        ignoreAppOpen = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_ignore_app_open, false);
        int padding = ta.getDimensionPixelSize(R.styleable.QfqNativeFeedAdView_android_padding, ActivityUtils2.dp2px(context, 5));
        boolean autoLoad = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_load, true);
        autoCache = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_cache, true);

        // loadAd looks up an ImageView in this layout by the qfq_tag_gm_native_mainImage string
        // tag and uses it without a null check.
        layoutId = ta.getResourceId(R.styleable.QfqNativeFeedAdView_qfq_native_ad_layout_id, R.layout.qfq_native_feed_ad);
        removeIfClicked = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_remove_if_clicked, false);

        ta.recycle();

        // 构建Container
        LayoutInflater.from(context).inflate(layoutId, this);
        // The padding attribute defaults to 5 dp, so this branch applies it to all four sides
        // unless it is set to zero or less; in that case each axis takes its larger side, so start
        // 4 and end 8 become 8 on both sides.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int padH = Math.max(getPaddingStart(), getPaddingEnd());
            int padV = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(padH, padV, padH, padV);
        }

        // With the default auto-load, a load is requested from the constructor itself, so
        // ignoreAppOpen and the activity check are evaluated at that point.
        if (autoLoad) loadAd();
    }

    /**
     * Layout params of any other type are left unchanged.
     */
    private void centerParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lp;
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lp;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any background is cleared after a draw, so a background set from XML or in code shows at
        // most until the next redraw.
        if (getBackground() != null) setBackground(null);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (centerHorizontal) {
            centerParams(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(AbstractFeedCallback listener) {
        this.listener = listener;
    }

    public void setAdCode(String adCode) {
        // The code is read when the posted load step runs, not when loadAd is called.
        this.adCode = adCode;
    }

    public void loadAd() {
        // Unless ignoreAppOpen is set, loading is skipped while PlatformFlags.isSupported() is
        // false.
        if (!ignoreAppOpen && !PlatformFlags.isSupported()) return;

        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // A GONE view is given no size; INVISIBLE lets the image be laid out while no ad is
            // shown yet.
            if (getVisibility() == GONE) setVisibility(INVISIBLE);
            ImageView iv = findViewWithTag(BaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
            // Posting to the image view reads its width and height later rather than during
            // construction, when both are still 0.
            iv.post(() -> loadAdInto(iv, activity));
        }
    }

    private void loadAdInto(ImageView iv, Activity activity) {
        final int width = iv.getWidth(), height = iv.getHeight();
        // The view is hidden once the size is captured, and nothing in this class makes it visible
        // again.
        setVisibility(GONE);

        // Reads the listener only when an event arrives, so a listener set after loading starts
        // still receives events, and a null one is skipped.
        AbstractFeedCallback callback = new AbstractFeedCallback() {
            @Override
            public void onAdError(int errCode, String msg) {
                // 结果未被使用
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), errCode, msg);
                setVisibility(GONE);
                if (listener != null) listener.onAdError(errCode, msg);
            }

            @Override
            public void onAdShow() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked();

            }
        };
        // The measured image size becomes the requested ad size, and this view is passed in as the
        // container.
        AdDisplayHelper.loadFeedAdInternal(activity, layoutId, this, removeIfClicked, width, height, adCode, callback);
    }
}
