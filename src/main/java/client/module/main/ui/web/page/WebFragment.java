/*
 * Extends the web browser fragment with native ad overlays and a status bar inset. onCreate makes
 * a main-thread handler, onCreateView enables file access and applies the page chrome from the
 * arguments, and onDestroy detaches from LiveFlag and clears pending handler work. onAdEvent adds,
 * replaces or dismisses one of two ad views on the root view. When an ad shows, its measured size
 * is reported back to the page through loadUrl. markBackPressed sets the back flag, and exitPage
 * clears it before forwarding the back press to the activity.
 */
package client.module.main.ui.web.page;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

import com.example.sdk.module.ui.web.WebBrowserFragment;

import app.sdk.core.ads.model.PageChrome;

import app.share.LiveFlag;

import app.bridge.ResultItem;

import app.util5.ScreenUtil;

import app.ads.sdk.AdView;
import app.ads.sdk.BannerAd;

import crypto.Decryptor;

import client.module.main.ad.view.FullScreenAdView;
import client.module.main.ad.view.CloseableAdView;

import vch.qqf.common.utils.QfqStringUtil;

public class WebFragment extends WebBrowserFragment {
    public WeakReference<WebFragment> weakSelf;
    /**
     * The overlay for action index 0; each new non-removal event for that action replaces it, and
     * removal events only dismiss it.
     */
    public FullScreenAdView adView;
    /**
     * The closeable overlay for action index 1, handled the same way as adView.
     */
    public CloseableAdView streamAdView;

    public View rootView;

    /**
     * Created in onCreate; onDestroy removes every pending callback and message on it.
     */
    public Handler mainHandler;

    public WebFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
        this.weakSelf = new WeakReference<>(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super view becomes rootView, the parent that onAdEvent adds ad views to.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        getWebView().getSettings().setAllowFileAccess(true);
        applyStatusBar(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        LiveFlag.getInstance().detach(this);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Serializes onAdEvent calls, so events from different threads never add or remove ad views at
     * the same time.
     */
    public Object lock = new Object();

    public void onAdEvent(final ResultItem event) {
        synchronized (lock) {
            if (!event.removeOnly) {
                View rootView = this.rootView;
                // A missing root view, or one that is not a ViewGroup, makes the event a no-op
                // because there is no parent to hold an ad.
                if (rootView == null || !(rootView instanceof ViewGroup)) {
                    rootView = null;
                }
                ViewGroup rootViewGroup = (ViewGroup) rootView;
                if (rootViewGroup == null) {
                    return;
                }

                // Pick the ad view that the event's action refers to
                String action = event.action;
                // The hash is checked first and equals confirms the match; any other action gives
                // index -1, and the switch then does nothing.
                int actionHash = action.hashCode();
                int actionIndex;
                if (actionHash != -1396342996) {
                    if (actionHash == 3138974 && action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        actionIndex = 0;
                    } else {
                        actionIndex = -1;
                    }
                } else if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    actionIndex = 1;
                } else {
                    actionIndex = -1;
                }

                switch (actionIndex) {
                    // Any existing overlay is removed before a new one is built, so this path
                    // never stacks two. A fullscreen event only removes the old view and adds
                    // nothing.
                    case 0: {
                        if (adView != null) {
                            rootViewGroup.removeView(adView);
                            adView = null;
                        }
                        if (!event.fullscreen) {
                            // The local variable shadows the field, so the listener keeps the view
                            // it was built with even after the field is replaced.
                            FullScreenAdView adView = this.adView = new FullScreenAdView(getActivity(), event);
                            adView.setListen(new AdView.AdListener2() {
                                @Override
                                public void onAdShow() {
                                    // Posting to the view defers the size read to a later
                                    // main-loop pass instead of doing it inside the show callback.
                                    adView.post(() -> reportSize(event));
                                }

                                private void reportSize(ResultItem msg) {
                                    // The measured size is written into the event, and the event
                                    // text is formatted into a decrypted template. The result goes
                                    // through loadUrl, which drops it unless it has the required
                                    // prefix.
                                    msg.setSize(adView.getWidth(), adView.getHeight());
                                    loadUrl(String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), msg.toString()));
                                }


                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onError(int errorCode, String msg) {

                                }
                            });
                            rootViewGroup.addView(adView);
                        }
                        break;
                    }
                    case 1: {
                        if (streamAdView != null) {
                            rootViewGroup.removeView(streamAdView);
                            streamAdView = null;
                        }
                        if (!event.fullscreen) {
                            // The same replace-then-add flow as case 0, using a closeable view and
                            // a banner load callback.
                            CloseableAdView streamAdView = this.streamAdView = new CloseableAdView(getActivity(), event);
                            streamAdView.setListen(new BannerAd.LoadCallback() {
                                @Override
                                public void onAdLoaded() {

                                }

                                @Override
                                public void onAdShow() {
                                    streamAdView.post(() -> reportSize(event));
                                }

                                private void reportSize(ResultItem msg) {
                                    msg.setSize(streamAdView.getWidth(), streamAdView.getHeight());
                                    loadUrl(String.format(Decryptor.decrypt(new byte[]{}, new byte[]{}), msg.toString()));
                                }

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdClose() {

                                }

                                @Override
                                public void onError(int type, String message) {
                                }
                            });
                            rootViewGroup.addView(streamAdView);
                        }
                        break;
                    }
                }
            } else {
                // Pick the ad view that the event's action refers to
                String action = event.action;
                // Removal events only dismiss the matching view. The field keeps its reference, so
                // the next add event for that action still removes the view from the root.
                int actionHash = action.hashCode();
                int actionIndex;
                if (actionHash != -1396342996) {
                    if (actionHash == 3138974 && action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        actionIndex = 0;
                    } else {
                        actionIndex = -1;
                    }
                } else if (action.equals(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    actionIndex = 1;
                } else {
                    actionIndex = -1;
                }

                switch (actionIndex) {
                    case 0: {
                        if (adView != null) {
                            adView.dismiss();
                        }
                        break;
                    }
                    case 1: {
                        if (streamAdView != null) {
                            streamAdView.dismiss();
                        }
                        break;
                    }
                }
            }
        }
    }

    public boolean backPressed;

    public boolean isBackPressed() {
        return backPressed;
    }

    /**
     * Clears the flag, then forwards the back press. getActivity is used unchecked, so call this
     * only while the fragment is attached.
     */
    public void exitPage() {
        backPressed = false;
        getActivity().onBackPressed();
    }

    public void applyStatusBar(View rootView) {
        // The page chrome is JSON stored under a decrypted argument key. The status bar is styled
        // and inset only when the chrome is present and not penetrable.
        PageChrome pageChrome = QfqStringUtil.fromJson(getArguments().getString(Decryptor.decrypt(new byte[]{}, new byte[]{})), PageChrome.class);
        if (pageChrome != null && pageChrome.getStatusbar() != null && !pageChrome.getStatusbar().isPenetrable()) {
            // An existing root background is kept; only a view with no background gets a color.
            if (rootView.getBackground() == null) {
                int defaultColor = 0xFFF5F5F5;
                if (!TextUtils.isEmpty(pageChrome.getStatusbar().getStatusbarColor())) {
                    String statusBarColor = pageChrome.getStatusbar().getStatusbarColor();
                    // A nine-character string starting with the decrypted prefix is not parsed and
                    // keeps the default. Any other non-empty string is parsed, and a value that
                    // Color.parseColor rejects also keeps 0xFFF5F5F5.
                    if (statusBarColor.length() != 9 || !statusBarColor.startsWith(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        try {
                            defaultColor = Color.parseColor(pageChrome.getStatusbar().getStatusbarColor());
                        } catch (Exception ignored) {
                        }
                    }
                }
                rootView.setBackgroundColor(defaultColor);
            }
            // Adds the top inset to the existing top padding so content starts below the status
            // bar; each call adds the inset again.
            rootView.setPadding(rootView.getPaddingStart(), rootView.getPaddingTop() + ScreenUtil.getTopInset(getActivity()), rootView.getPaddingEnd(), rootView.getPaddingBottom());
        }
    }

    public boolean isUnavailable() {
        // True when the fragment is detached, removing or not added, or when its activity is null,
        // destroyed or finishing.
        return isDetached() || isRemoving() || !isAdded() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
    }

    public void markBackPressed() {
        backPressed = true;
    }

    public void loadUrl(String url) {
        // Empty URLs and URLs without the decrypted prefix are dropped, as is any call made when
        // the web view is null. Otherwise the load is posted to the web view, which runs it on the
        // main thread even when the call comes from an ad callback.
        if (TextUtils.isEmpty(url) || !url.startsWith(Decryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        webView.post(() -> webView.loadUrl(url));
    }
}
