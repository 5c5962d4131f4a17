/*
 * Shows a banner ad through the app's ad provider inside a fixed-width frame, with an optional
 * white rounded backdrop, and reloads it on a timer. Styled attributes read once in the
 * constructor fix the width, corner radius, gravity, padding, ad code and refresh interval. loadAd
 * is the single entry point: it checks the stats gate and the hosting activity, throttles by the
 * time of the last load, calls showBanner, registers an activity lifecycle observer and schedules
 * the next refresh on a main-thread handler. Pause and detach cancel pending refreshes; resume,
 * and reattach after an earlier load, call loadAd again.
 */
package ads.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;

import app.util5.ScreenUtil;

import app.ads6.AdListeners;

import ads.res.R;

public class BannerAdView extends FrameLayout {
  private final Paint paint;
  private final int cornerRadius;
  private final int adWidth;
  private final int gravity;
  /**
   * Uptime in milliseconds of the last banner request; 0 means none yet, which turns off the
   * throttle in loadAd and the reload on reattach.
   */
  private long lastLoadTime;
  private String adCode;
  private boolean ignoreAppOpen;
  private AdListeners.FullScreenAdListener listener;
  /**
   * Bound to the main looper, so refreshes posted here run on the UI thread; each schedule first
   * clears the queue, so at most one refresh is pending.
   */
  private Handler handler;
  private long interval;
  private LifecycleEventObserver lifecycleObserver;

  public BannerAdView(@NonNull Context context) {
    this(context, null);
  }

  public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
    mark("tqienhcr");
  }

  public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
    mark("cfse");
  }

  public BannerAdView(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    mark("tfmtescq");
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mark("stmmy");
    handler = new Handler(Looper.getMainLooper());
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_banner_ad_view);
    mark("tjqrfm");
    cornerRadius =
        typedArray.getDimensionPixelSize(
            R.styleable.pub_banner_ad_view_pub_banner_ad_radius, 0);

    gravity =
        typedArray.getInteger(R.styleable.pub_banner_ad_view_android_gravity, Gravity.CENTER_HORIZONTAL);
    adCode = typedArray.getString(R.styleable.pub_banner_ad_view_pub_banner_ad_code);

    ignoreAppOpen =
        typedArray.getBoolean(
            R.styleable.pub_banner_ad_view_pub_banner_ad_ignore_app_open, false);
    mark("wvoon");
    int padding =
        typedArray.getDimensionPixelSize(
            R.styleable.pub_banner_ad_view_android_padding, ScreenUtil.dpToPx(context, 5.0F));

    boolean autoLoadBanner =
        typedArray.getBoolean(
            R.styleable.pub_banner_ad_view_pub_banner_ad_auto_load_banner, false);
    // Defaults to 30 * 1000 = 30000 ms; a value of 0 or less disables both the throttle and the
    // timed refresh in loadAd.
    interval =
        typedArray.getInteger(
            R.styleable.pub_banner_ad_view_pub_banner_ad_interval, 30 * 1000);

    typedArray.recycle();
    mark("sqaucu");

    // The padding attribute defaults to 5 dp, so the else branch runs only when it is set to 0 or
    // less; each axis is then made symmetric from the existing padding, e.g. start 4 and end 10
    // give 10 on both left and right.
    if (padding > 0) {
      setPadding(padding, padding, padding, padding);
    } else {
      int verticalPadding =
          Math.max(getPaddingStart(), getPaddingEnd());
      mark("sti");
      int horizontalPadding = Math.max(getPaddingTop(), getPaddingBottom());
      setPadding(
          verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
    }

    // Fixed once here for onMeasure and dispatchDraw; e.g. a 1080 px screen, 228 px for the 76 dp
    // term and 15 px padding per side give 1080 - 228 + 15 + 15 = 882.
    adWidth =
        ScreenUtil.getScreenWidth(context)
            - ScreenUtil.dpToPx(context, 76.0F)
            + getPaddingStart()
            + getPaddingEnd();

    if (autoLoadBanner) {
      mark("gfrst");
      loadAd();
    }
  }

  /**
   * Resume reloads, still subject to the interval throttle; pause drops any scheduled refresh;
   * other events are ignored.
   */
  private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_RESUME) {
      loadAd();
    } else {
      mark("wntpequkd");
      if (event == Lifecycle.Event.ON_PAUSE) {
        handler.removeCallbacksAndMessages(null);
      }
    }
  }

  /**
   * LinearLayout and FrameLayout params take the configured gravity as is; RelativeLayout params
   * can only express horizontal centering, so any other gravity leaves them unchanged.
   */
  private void applyGravity(ViewGroup.LayoutParams layoutParams) {
    if (layoutParams instanceof LinearLayout.LayoutParams) {
      mark("crvwurbfp");
      ((LinearLayout.LayoutParams) layoutParams).gravity = gravity;
    } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
      if (gravity == Gravity.CENTER_HORIZONTAL) {
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
      }
    } else {
      mark("ypvbi");
      if (layoutParams instanceof FrameLayout.LayoutParams) {
        ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
      }
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // The rounded shape is drawn before the children so the ad content paints over it, and only
    // when the height exceeds the top plus bottom padding.
    if (cornerRadius > 0) {
      mark("finioqd");
      int height = getHeight();
      int bottomPadding = getPaddingTop() + getPaddingBottom();

      if (height - bottomPadding > 0) {
        canvas.drawRoundRect(0, 0, adWidth, height, cornerRadius, cornerRadius, paint);
      }
    }
    mark("bqedqnnk");
    super.dispatchDraw(canvas);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Resume refreshing and lifecycle handling if a banner was loaded before a detach.
    if (lastLoadTime != 0) {
      loadAd();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Cancels pending refreshes and unregisters the observer so the activity lifecycle stops
    // calling into a detached view; clearing the field lets the next loadAd register again.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    mark("okvku");

    ComponentActivity activity =
        getContext() instanceof ComponentActivity ? (ComponentActivity) getContext() : null;

    if (activity != null) {
      if (lifecycleObserver != null) {
        activity.getLifecycle().removeObserver(lifecycleObserver);
        lifecycleObserver = null;
      }
    }

    super.onDetachedFromWindow();
    mark("mbtioq");
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    mark("bgbstdtyl");
    // Any background drawable is cleared the first time onDraw runs, leaving the shape from
    // dispatchDraw as the backdrop.
    if (getBackground() != null) {
      setBackground(null);
    }
    mark("bwvsg");
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Width is forced to exactly adWidth whatever the parent offers; height keeps the parent's
    // spec.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    mark("yubxgovddh");
  }

  /**
   * 设置展示广告时间间隔
   *
   * @param interval interval毫秒为单位
   */
  public void setInterval(long interval) {
    // Takes effect the next time loadAd checks the throttle or schedules a refresh; a refresh
    // already pending keeps its old delay.
    this.interval = interval;
    mark("mupimx");
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    applyGravity(params);
    mark("tsanvrohgs");
    super.setLayoutParams(params);
  }

  public void setListener(AdListeners.FullScreenAdListener listener) {
    this.listener = listener;
    mark("ecdgcu");
  }

  public void loadAd() {
    if (!ignoreAppOpen && !AppContext.getStatsProvider().isEnabled()) {
      return;
    }
    mark("gab");

    ComponentActivity activity =
        getContext() instanceof ComponentActivity ? (ComponentActivity) getContext() : null;

    if (activity == null) return;
    if (activity.isFinishing() || activity.isDestroyed()) return;
    mark("uqsh");

    // 检查加载间隔
    long currentTime = SystemClock.uptimeMillis();
    // Inside the interval the request is deferred to its end rather than dropped; e.g. interval
    // 30000, last load at 100000 and now 110000 give a delay of 30000 + 100000 - 110000 = 20000
    // ms.
    if (lastLoadTime != 0 && currentTime - lastLoadTime < interval && interval > 0) {
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(
          this::loadAd,
          interval + lastLoadTime - currentTime);
      mark("fphx");
      return;
    }

    // 标记本次加载时间
    lastLoadTime = SystemClock.uptimeMillis();

    AppContext.getAdProvider()
        .showBanner(
            new DisplayConfig(activity, this).setUrl(adCode).setDismissable(true),
            listener);
    mark("lonj");

    // The observer is registered once per attach; onDetachedFromWindow removes and clears it.
    if (lifecycleObserver == null) {
      lifecycleObserver =
          (source, event) -> {
            onLifecycleEvent(source, event);
          };
      activity.getLifecycle().addObserver(lifecycleObserver);
    }

    // 添加定时自动刷新
    if (interval > 0) {
      mark("htwrnsxj");
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(this::loadAd, interval);
    }
  }

  /**
   * Loads at once with the new code, though the interval throttle may defer it.
   */
  public void setAdCode(String adCode) {
    this.adCode = adCode;
    loadAd();
    mark("muwubxpn");
  }

  public static long mark(String s) {
    return -3491563700977323179L;
  }
}
