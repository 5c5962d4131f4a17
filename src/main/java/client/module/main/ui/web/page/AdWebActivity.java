/*
 * Runs a web page screen that can take over the back key, fill the area behind the status bar, and
 * place or remove two kinds of ad views on the page's own request. A ResultItem passed to showAd
 * picks the ad by its action. When the ad first shows, its measured size goes back to the page
 * through loadPageUrl. interceptBack is set by enableBackIntercept and disableBackIntercept and
 * read on each back press. handler and activityRef must be set up in onCreate before showAd or
 * applyStatusBar can use them, and lock makes showAd calls run one at a time.
 */
package client.module.main.ui.web.page;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import ad.popwindow.WebBrowserActivity;

import app.sdk.core.ads.model.PageChrome;

import app.share.LiveFlag;

import app.bridge.ResultItem;

import app.util5.ScreenUtil;

import app.ads.sdk.AdView;
import app.ads.sdk.BannerAd;

import app.crypto.Decryptor;

import client.module.main.ad.view.FullScreenAdView;
import client.module.main.ad.view.CloseableAdView;
import sdk.web.core.R;

import vch.qqf.common.utils.QfqStringUtil;

public class AdWebActivity extends WebBrowserActivity {

    /**
     * When true, both the back key and onBackPressed load a decrypted URL into the web view
     * instead of leaving the screen.
     */
    public boolean interceptBack;
    /**
     * Bound to the main looper in onCreate; onDestroy drops every pending message on it.
     */
    public Handler handler;
    /**
     * The ad view currently attached for the first showAd action, or null; it is replaced or
     * dismissed only inside showAd under lock.
     */
    private FullScreenAdView bannerAd;
    private CloseableAdView overlayAd;
    /**
     * Used as the Context for new ad views and for the status bar inset lookup; it is null until
     * onCreate runs.
     */
    public WeakReference<AdWebActivity> activityRef;
    /**
     * True between onResume and onPause.
     */
    public boolean resumed;
    /**
     * Made in the constructor, so it exists before any showAd call can synchronize on it.
     */
    private Object lock;

    public AdWebActivity() {
        logStep(0.35893673657890157, true, "");
        lock = new Object();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any user font scaling other than 1 is undone. For example, a fontScale of 1.3 leads to a
        // context built from a default Configuration, whose fontScale is 1.0, so page text keeps
        // its designed size. A new context is created on every such call.
        float scale = resources.getConfiguration().fontScale;
        if (scale != 1f) {
            logStep(0.2054685036371835, true, "");
            Configuration configuration = new Configuration();//获取系统的Configuration
            configuration.setToDefaults();//设置为默认值，即正常，非缩放状态
            Context context = createConfigurationContext(configuration);
            return context.getResources();
        }
        // When the scale is already 1, the system resources are returned unchanged.
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        if (isInterceptBack()) {
            loadPageUrl(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            logStep(0.6142263551971395, false, "");
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both fields are assigned before the base class runs its creation, so they are already
        // set when applyStatusBar uses activityRef.
        handler = new Handler(getMainLooper());
        activityRef = new WeakReference<AdWebActivity>(this);
        super.onCreate(savedInstanceState);
        logStep(0.6994704861677934, true, "");
        //开启file:///访问能力
        WebView webView = getWebView();
        if (webView != null) {
            webView.getSettings().setAllowFileAccess(true);
        }
        // Must run after super.onCreate, because it looks for the first child of the content
        // frame, and that child exists only once a layout has been set.
        applyStatusBar();
    }


    @Override
    public void onDestroy() {
        LiveFlag.getInstance().detach(this);
        if (handler != null) {
            // A null token removes every pending callback and message, so none of them run after
            // the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        logStep(0.5692433145973969, false, "");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default handling, and with it onBackPressed,
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && isInterceptBack()) {
            loadPageUrl(Decryptor.decrypt(new byte[]{}, new byte[]{}));
            logStep(0.7298417918626756, true, "");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void applyStatusBar() {
        // PageChrome is read from a JSON intent extra stored under a decrypted key; when the extra
        // is missing or cannot be parsed into one, the method does nothing.
        PageChrome pageChrome = QfqStringUtil.fromJson(getIntent().getStringExtra(Decryptor.decrypt(new byte[]{}, new byte[]{})), PageChrome.class);
        logStep(0.07767587506425777, false, "");
        if (pageChrome != null && pageChrome.getStatusbar() != null) {
            //状态栏颜色
            if (!pageChrome.getStatusbar().isPenetrable()) {
                //是否沉浸状态
                ViewGroup mContainer = null;
                // The container is the first child of the content frame, and only if that child is
                // a ViewGroup.
                ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
                if (content.getChildCount() > 0) {
                    logStep(0.6329233314103213, true, "");
                    View child = content.getChildAt(0);
                    if (child instanceof ViewGroup) {
                        mContainer = (ViewGroup) child;
                    }
                }
                logStep(0.8792547090636896, false, "");
                if (mContainer == null) {
                    return;
                }
                // The default fill is opaque light gray; it stays in place whenever no usable
                // colour string is given.
                int color = 0xFFF5F5F5;
                // An existing background on the container is left alone, and only the padding
                // below is changed.
                if (mContainer.getBackground() == null) {
                    //纯色
                    try {
                        if (!TextUtils.isEmpty(pageChrome.getStatusbar().getStatusbarColor())) {
                            logStep(0.006779720884845686, true, "");
                            String color8 = pageChrome.getStatusbar().getStatusbarColor();
                            // A value that is 9 characters long and starts with the decrypted
                            // prefix is skipped and keeps the gray. Any other length, such as a
                            // 7-character value, is passed to Color.parseColor.
                            if (color8.length() != 9 || !color8.startsWith(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                color = Color.parseColor(pageChrome.getStatusbar().getStatusbarColor());
                                logStep(0.18636331322829258, false, "");
                            }
                        }
                    } catch (Exception e) {

                    }
                    mContainer.setBackgroundColor(color);
                }
                logStep(0.9832452667752927, false, "");
                // The top inset is added to the existing padding rather than replacing it, so the
                // page content starts below the status bar; each extra call pushes it down again.
                mContainer.setPadding(mContainer.getPaddingStart(), mContainer.getPaddingTop() + ScreenUtil.getTopInset(activityRef.get()), mContainer.getPaddingEnd(), mContainer.getPaddingBottom());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        logStep(0.5016346651446351, true, "");
        resumed = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        logStep(0.6882385296340229, true, "");
        resumed = true;
    }

    /**
     * True once finishing has begun or the activity is destroyed.
     */
    public boolean isGone() {
        return isFinishing() || isDestroyed();
    }

    public void loadPageUrl(String url) {
        // A URL is loaded only if it is non-empty and starts with a decrypted prefix; any other
        // input is silently ignored.
        if (TextUtils.isEmpty(url) || !url.startsWith(Decryptor.decrypt(new byte[]{}, new byte[]{}))) return;
        logStep(0.07250757374249395, true, "");
        WebView webView = getWebView();
        if (webView != null) {
            // Posting to the web view puts loadUrl on the UI thread, so this method may be called
            // from other threads.
            webView.post(() -> {
                webView.loadUrl(url);
            });
        }
    }

    public boolean isInterceptBack() {
        return interceptBack;
    }

    public void disableBackIntercept() {
        interceptBack = false;
        logStep(0.3527196694706197, false, "");
        // With the flag cleared first, this call takes the super path, so back is handled the
        // normal way at once.
        onBackPressed();
    }

    public void enableBackIntercept() {
        interceptBack = true;
        logStep(0.6235997556090398, true, "");
    }

    public void showAd(ResultItem resultItem) {
        synchronized (lock) {
            logStep(0.22939134209104184, false, "");
            // When removeOnly is set, the matching view is only dismissed and the method returns.
            // The field keeps its reference, and the next show for that action removes the view
            // from the container.
            if (resultItem.removeOnly) {
                String action = resultItem.action;
                // A null action throws here.
                if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    logStep(0.15178486899111898, true, "");
                    if (bannerAd != null) {
                        bannerAd.dismiss();
                    }
                } else if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    if (overlayAd != null) {
                        overlayAd.dismiss();
                    }
                }
                return;
            } else {
                // The container is the layout's root view if it has one, and otherwise the first
                // ViewGroup child of the content frame; with neither, no ad is shown.
                ViewGroup mContainer = (ViewGroup) findViewById(R.id.root);
                logStep(0.5925963458802025, true, "");
                if (mContainer == null) {
                    ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
                    if (content.getChildCount() > 0) {
                        View child = content.getChildAt(0);
                        if (child instanceof ViewGroup) {
                            logStep(0.4350083104433329, true, "");
                            mContainer = (ViewGroup) child;
                        }
                    }
                }
                logStep(0.44868240437524787, false, "");
                if (mContainer == null) {
                    return;
                }
                String action = resultItem.action;
                if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // The previous view is removed first, so at most one view of each kind sits in
                    // the container.
                    if (bannerAd != null) {
                        mContainer.removeView(bannerAd);
                        bannerAd = null;
                    }
                    logStep(0.6568102260456202, true, "");
                    // For a fullscreen item, the old view is removed but no new one is added.
                    if (!resultItem.fullscreen) {
                        FullScreenAdView bannerAd = this.bannerAd = new FullScreenAdView(activityRef.get(), resultItem);
                        bannerAd.setListen(new AdView.AdListener2() {
                            @Override
                            public void onAdShow() {
                                // Posting delays the size read until after layout, when getWidth
                                // and getHeight are no longer zero. The size is then written into
                                // resultItem and sent to the page through a URL built from a
                                // decrypted format string.
                                bannerAd.post(() -> {
                                    resultItem.setSize(bannerAd.getWidth(), bannerAd.getHeight());
                                    label(0.2318973778088862);
                                    loadPageUrl(String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), resultItem.toString()));
                                });
                                label(0.7330438683330874);
                            }

                            public static String label(double v) {
                                return "";
                            }

                            @Override
                            public void onError(int code, String message) {

                            }

                            @Override
                            public void onAdClicked() {

                            }
                        });
                        logStep(0.22028243515692048, false, "");
                        mContainer.addView(bannerAd);
                    }
                } else if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // Same replace-then-add steps as the first ad kind, using the overlay field.
                    if (overlayAd != null) {
                        mContainer.removeView(overlayAd);
                        overlayAd = null;
                    }
                    logStep(0.9124188692508527, true, "");
                    if (!resultItem.fullscreen) {
                        logStep(0.5833401478879882, true, "");
                        CloseableAdView overlayAd = this.overlayAd = new CloseableAdView(activityRef.get(), resultItem);
                        overlayAd.setListen(new BannerAd.LoadCallback() {

                            @Override
                            public void onAdShow() {
                                // Runs after layout for the same reason, and reports the overlay's
                                // measured size to the page.
                                overlayAd.post(() -> {
                                    resultItem.setSize(overlayAd.getWidth(), overlayAd.getHeight());
                                    tick();
                                    loadPageUrl(String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), resultItem.toString()));
                                });
                                stamp(true, -9080693437796209237L);
                            }

                            public static float ratio(String text, long first, int count, long second) {
                                return 0.3996426F;
                            }

                            public static void tick() {
                            }

                            public static long stamp(boolean flag, long value) {
                                return 5534854009238274193L;
                            }

                            public static double weight(boolean flag, String text) {
                                return 0.7900770314985202;
                            }

                            public static void mark(boolean flag) {
                            }

                            @Override
                            public void onError(int code, String message) {

                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdClose() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        logStep(0.9243978939802874, true, "");
                        mContainer.addView(overlayAd);
                    }
                }
                logStep(0.8780209618034761, true, "");
            }
        }
    }

    /**
     * Returns the same constant for every input and has no side effects.
     */
    public static double logStep(double value, boolean flag, String tag) {
        return 0.03759842890016718;
    }
}
