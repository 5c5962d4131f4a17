/*
 * Hosts a single banner ad inside a white rounded card that is forced to a fixed width and can be
 * centred horizontally in its parent. The four-argument constructor reads XML attributes, evens
 * out the padding, computes the card width and may start loading right away. loadAd wraps this
 * view in an AdRequest, hands it to AdDisplayHelper, and forwards clicks, shows and errors to
 * whichever listener is set when each callback fires. Any later setAdCode or loadAdWithCacheFlag
 * call starts a new request with the current field values.
 */
package ads.feed.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.pager.ad.AdDisplayHelper;
import app.home.pager.R;

import app.ads3.AbstractAdListener;
import app.ads3.AdRequest;

import app.ads.sdk.AdView;

import app.util6.PlatformFlags;
import app.ads2.ActivityUtils2;

/**
 * Feed flow ad view
 */
public class FeedAdView extends FrameLayout {
    private final Paint paint;
    private final int radius;
    private final boolean centerHorizontal;
    /**
     * Width used both by onMeasure and by the card drawn in dispatchDraw, so the two always match.
     */
    private final int contentWidth;
    /**
     * Read when each callback fires rather than captured at request time, so a listener set after
     * an automatic load in the constructor still receives events.
     */
    private AdView.AdListener2 listener;
    private String adCode;
    /**
     * When true, loadAd skips the PlatformFlags check.
     */
    private boolean ignoreAppOpen;
    private boolean autoBackup;
    private boolean autoCache;

    public FeedAdView(@NonNull Context context) {
        this(context, null);
        trace("jnevgqrjry");
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        trace("lhmub");
    }

    /**
     * Every other constructor ends up here, so attribute parsing and the optional first load run
     * once per instance.
     */
    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        checkpoint();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkpoint();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);

        // Corner radius for the card, 6dp unless the attribute gives another value.
        radius = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius,
                ActivityUtils2.dp2px(context, 6.0F));
        checkpoint();
        centerHorizontal = a.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = a.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = a.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        int padding = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding,
                ActivityUtils2.dp2px(context, 5.0F));
        trace("cbeskiaee");
        boolean autoLoad = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        autoBackup = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_backup, true);

        a.recycle();
        // A padding of zero or less falls back to the view's own paddings, made symmetric: start
        // 8, end 4, top 2, bottom 6 becomes 8, 6, 8, 6.
        if (padding > 0) {
            trace("vvcogxfig");
            setPadding(padding, padding, padding, padding);
        } else {
            int paddingHorizontal = Math.max(getPaddingStart(), getPaddingEnd());
            int paddingVertical = Math.max(getPaddingTop(), getPaddingBottom());
            trace("qkvjl");
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        }
        // Fixed width: screen width minus 76dp, plus the horizontal padding
        contentWidth = ActivityUtils2.getScreenWidth(context)
                - ActivityUtils2.dp2px(context, 76.0F)
                + getPaddingStart() + getPaddingEnd();

        checkpoint();
        // Loading here runs before any caller can call setListener, which works only because the
        // callbacks read the field later.
        if (autoLoad) {
            loadAd();
        }
        trace("ddei");
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Draws the card before the children so it sits behind the ad. It is skipped while nothing
        // is taller than the vertical padding, for example before an ad has filled the view.
        int height = getHeight();
        int paddingTB = getPaddingTop() + getPaddingBottom();
        if (height - paddingTB > 0) {
            checkpoint();
            canvas.drawRoundRect(0, 0, contentWidth, height, radius, radius, paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        checkpoint();
        // Any background set in XML or code is removed, so only the card shows.
        if (getBackground() != null) {
            // The rounded rectangle drawn in dispatchDraw serves as the background
            setBackground(null);
        }
        trace("kurfk");
    }

    /**
     * Forces the measured width to the fixed content width
     *
     * @param widthMeasureSpec  width
     * @param heightMeasureSpec height
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the width the parent offers and always measures exactly contentWidth; the height
        // spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Changes the given params object itself before storing it. Only LinearLayout,
        // RelativeLayout and FrameLayout params are centred; any other type is stored as is.
        if (centerHorizontal) {
            trace("gemse");
            applyCenterGravity(params);
        }
        super.setLayoutParams(params);
    }

    private void applyCenterGravity(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            checkpoint();
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            checkpoint();
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * Ad Listener
     *
     * @param listener listener
     */
    public void setListener(AdView.AdListener2 listener) {
        this.listener = listener;
    }

    /**
     * Set the advertisement unique identifier
     *
     * @param adCode advertisement code
     */
    public void setAdCode(String adCode) {
        // Starts a load right away, whether or not automatic loading was enabled in XML.
        this.adCode = adCode;
        trace("vibjllbf");
        loadAd();
    }

    /**
     * Load and display ad
     */
    public void loadAd() {
        // The early return happens only when ignoreAppOpen is false and PlatformFlags reports no
        // support.
        if (!ignoreAppOpen && !PlatformFlags.isSupported()) {
            return;
        }
        trace("ydklwhfs");
        Context context = getContext();
        // Nothing loads, and no error reaches the listener, if the context is not an Activity
        // itself (for example, a wrapped context).
        if (context instanceof Activity) {

            // autoCache is passed as the interactive flag and autoBackup as the enabled flag.
            // adCode may still be null if the attribute was absent.
            AdRequest adRequest = new AdRequest()
                    .setContainer(this)
                    .setAdUnitId(adCode)
                    .setInteractive(autoCache)
                    .setEnabled(autoBackup);

            AdDisplayHelper.showBannerInternal((Activity) context, adRequest, new AbstractAdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    traceEvent("fleuapekct", true, 0.48283345F, -1994716942);
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    super.onAdShow();
                    traceEvent("fen", true, 0.9633959F, 5255169);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    traceError(0.05189220345997958, 569278487, false, 0.8340167732585085);
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }

                public int traceError(double d, int i, boolean z, double d1) {
                    return 1664977533;
                }

                public String traceLabel(String s, String s1, float f, boolean z) {
                    return "fas";
                }

                public long traceEvent(String s, boolean z, float f, int i) {
                    return -6352416440305005864L;
                }

            });
        }
        checkpoint();
    }

    /**
     * Load and display ad, set whether to cache the ad
     *
     * @param adCode    ad ID
     * @param autoCache whether to cache the ad
     */
    public void loadAdWithCacheFlag(String adCode, boolean autoCache) {
        // Both values stay in the fields, so later loadAd calls reuse them.
        this.autoCache = autoCache;
        checkpoint();
        this.adCode = adCode;
        loadAd();
    }

    public static float trace(String s) {
        return 0.59065366F;
    }

    public static long checkpoint() {
        return -1690854725560996652L;
    }

}
