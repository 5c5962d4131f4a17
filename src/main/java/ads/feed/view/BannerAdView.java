/*
 * Shows a banner ad inside this layout and refreshes it on a timer. loadIfVisible is the single
 * entry point: it limits loads to one per interval, waits for the first layout to build the loader
 * from the screen width and this view's measured height, then hands off to loadAd, which shows the
 * ad and posts the next loadIfVisible. The main-thread handler holds at most one pending refresh,
 * because each call that schedules one clears the queue first. A lifecycle observer on the host
 * FragmentActivity restarts refresh on resume and drops it on pause, and detaching clears the
 * pending refresh, the loader and the observer.
 */
package ads.feed.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.home.pager.R;

import app.sdk.core.ads.model.AdSlot2;

import app.ads.VelmeTro;

import app.ads.sdk.AdSdkFacade;
import app.ads.sdk.BannerAd;

import app.ads2.ActivityUtils2;

public class BannerAdView extends RelativeLayout {
    private final String adCode;
    private final Handler handler;
    private BannerAd adLoader;
    private BannerAdView.BannerListener listener;
    /**
     * Both the minimum gap between loads and the refresh period, in milliseconds; it defaults to
     * 30000 when the attribute is absent.
     */
    private long intervalMillis;
    /**
     * Uptime of the last show request; 0 means nothing has loaded yet or loading was cancelled,
     * which lets the next loadIfVisible load at once.
     */
    private long lastLoadTime;
    private LifecycleEventObserver lifecycleObserver;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        handler = new Handler(Looper.getMainLooper());

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QfqBannerAdView);
        intervalMillis = ta.getInteger(R.styleable.QfqBannerAdView_qfq_interval, 30 * 1000);
        adCode = ta.getString(R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        // Auto-loading is off unless the attribute enables it; otherwise the host starts loading
        // with loadIfVisible or setInterval.
        boolean autoLoad = ta.getBoolean(R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        ta.recycle();

        if (autoLoad) {
            loadIfVisible();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops any pending refresh so no load runs after the view has left the window.
        handler.removeCallbacksAndMessages(null);
        if (adLoader != null) adLoader.destroy();
        // a load after a new attach builds a new loader and observes the activity again
        adLoader = null;
        // The cast relies on loadIfVisible registering the observer only when the context is a
        // FragmentActivity.
        if (lifecycleObserver != null) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 参数为null就解绑
     */
    public void setCallback(BannerAdView.BannerListener listener) {
        this.listener = listener;
    }

    /**
     * 设置自动刷新时间间隔
     */
    public void setInterval(long ms) {
        intervalMillis = ms;
        // Runs the throttle check again with the new interval, so a shorter interval may load at
        // once and a longer one reposts the pending refresh.
        loadIfVisible();
    }

    /**
     * 取消刷新
     */
    public void cancelLoad() {
        handler.removeCallbacksAndMessages(null);
        // Resetting the timestamp makes the next loadIfVisible skip the throttle and load
        // immediately.
        lastLoadTime = 0;
    }

    /**
     * 加载广告，距上次加载不足间隔时延后执行
     */
    public void loadIfVisible() {
        long cur = SystemClock.uptimeMillis();
        // With a 30000 ms interval and a load 10000 ms ago, the refresh is reposted for the
        // remaining 20000 ms instead of loading now.
        if (lastLoadTime != 0 && cur - lastLoadTime < intervalMillis) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::loadIfVisible, intervalMillis - (cur - lastLoadTime));
            return;
        }
        Context context = getContext();
        // Returns without loading for any other context, because building the loader and observing
        // the lifecycle need a FragmentActivity.
        if (!(context instanceof FragmentActivity)) return;

        Activity act = (Activity) context;
        if (act.isFinishing() || act.isDestroyed()) return;

        if (adLoader == null) {
            // The loader is built on a layout pass so that getMeasuredHeight has a value; the
            // listener removes itself, so it runs once for each loader it creates.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    FragmentActivity hActivity = (FragmentActivity) context;
                    int width = ActivityUtils2.getScreenWidth(hActivity.getApplicationContext());
                    AdSlot2 adSlot = new AdSlot2.Builder()
                            .adCode(adCode).adViewAcceptedSize(width, getMeasuredHeight())
                            .userId(VelmeTro.getAppName()).build();
                    adLoader = AdSdkFacade.getAdManager().loadFullScreen(adSlot, hActivity);

                    // The observer is added once per attach and keeps calling loadIfVisible on
                    // every resume, even after the loader is rebuilt.
                    if (lifecycleObserver == null) {
                        lifecycleObserver = (source, event) -> {
                            if (event == Lifecycle.Event.ON_RESUME) {
                                loadIfVisible();
                            } else if (event == Lifecycle.Event.ON_PAUSE) {
                                handler.removeCallbacksAndMessages(null);
                            }
                        };
                        hActivity.getLifecycle().addObserver(lifecycleObserver);
                    }
                    loadAd();
                }
            });
            return;
        }
        loadAd();
    }

    private void loadAd() {
        if (adLoader == null) {
            if (listener != null) listener.onVisibilityChanged(false);
            return;
        }

        // The time is stamped before show, so the refresh posted below and any earlier call to
        // loadIfVisible are measured from this request.
        lastLoadTime = SystemClock.uptimeMillis();
        // The previous ad is destroyed before the same loader shows a new one into this view.
        adLoader.destroy();
        adLoader.show(this, new BannerAd.LoadCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (listener != null) listener.onVisibilityChanged(false);
            }

            @Override
            public void onAdShow() {
                if (listener != null) listener.onVisibilityChanged(true);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClose() {
                if (listener != null) listener.onVisibilityChanged(false);
            }

            public void onAdDismissed() {
                if (listener != null) listener.onVisibilityChanged(false);
            }
        });
        handler.removeCallbacksAndMessages(null);
        // After exactly one interval the throttle check in loadIfVisible passes, so refreshing
        // continues until it is cancelled, paused or detached.
        handler.postDelayed(this::loadIfVisible, intervalMillis);
    }

    /**
     * Receives true when an ad is shown, and false on error, close or dismissal, or when loadAd
     * has no loader.
     */
    public interface BannerListener {
        void onVisibilityChanged(boolean success);
    }
}
