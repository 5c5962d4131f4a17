/*
 * Each ad here is a local view or a posted run of callbacks; nothing is fetched, and sizes,
 * timings and rewards are fixed rather than taken from a served ad.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.List;
import java.util.UUID;

/**
 * The plain placeholder ads of the CSJ stand-in. Each shows a solid block labelled "AD" and drives
 * its listener in the SDK's order: shown when its view is on screen (or when shown), clicked when
 * the view is clicked, reward verified and closed for videos, closed after the splash countdown.
 */
final class PlaceholderAds {
    static final long SPLASH_COUNTDOWN_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAds() {
    }

    static MediationAdEcpmInfo ecpmOf(AdSlot slot) {
        return new MediationAdEcpmInfo("pangle", null, slot.getCodeId(), "0", UUID.randomUUID().toString());
    }

    static View placeholderView(Context context) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.BLACK);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    static final class Splash implements CSJSplashAd {
        private final View view;
        private final MediationSplashManager manager;
        private SplashAdListener listener;
        private boolean shown;
        private boolean closed;

        Splash(Context context, AdSlot slot) {
            manager = new MediationSplashManager(ecpmOf(slot));
            view = placeholderView(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown || listener == null) {
                        return;
                    }
                    shown = true;
                    listener.onSplashAdShow(Splash.this);
                    MAIN.postDelayed(() -> close(2), SPLASH_COUNTDOWN_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            });
        }

        private void close(int type) {
            if (!closed && listener != null) {
                closed = true;
                listener.onSplashAdClose(this, type);
            }
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public MediationSplashManager getMediationManager() {
            return manager;
        }
    }

    static final class RewardVideo implements TTRewardVideoAd {
        private final MediationRewardManager manager;
        private RewardAdInteractionListener listener;

        RewardVideo(AdSlot slot) {
            manager = new MediationRewardManager(ecpmOf(slot));
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            final RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            // All callbacks run back to back in one main-thread task, with the reward always
            // verified; no video plays and the viewer can neither skip nor hit a playback error,
            // unlike a real CSJ reward video.
            MAIN.post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, 1, "reward", 0, "");
                l.onRewardArrived(true, 0, new Bundle());
                l.onAdClose();
            });
        }

        @Override
        public MediationRewardManager getMediationManager() {
            return manager;
        }
    }

    static final class FullScreenVideo implements TTFullScreenVideoAd {
        private final MediationFullScreenManager manager;
        private FullScreenVideoAdInteractionListener listener;

        FullScreenVideo(AdSlot slot) {
            manager = new MediationFullScreenManager(ecpmOf(slot));
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            final FullScreenVideoAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            // Show, completion and close come together in one task; no video plays and nothing can
            // be skipped, as it can in the CSJ SDK.
            MAIN.post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onAdClose();
            });
        }

        @Override
        public MediationFullScreenManager getMediationManager() {
            return manager;
        }
    }

    static class Feed implements TTDrawFeedAd {
        private final View view;
        private final MediationNativeManager manager;
        private MediationExpressRenderListener renderListener;
        private AdInteractionListener interactionListener;
        private boolean shown;

        Feed(Context context, AdSlot slot) {
            manager = new MediationNativeManager(ecpmOf(slot), slot.isExpressAd());
            view = placeholderView(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    if (interactionListener != null) {
                        interactionListener.onAdShow(Feed.this);
                    }
                    if (renderListener != null) {
                        renderListener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> click(v));
        }

        private void click(View v) {
            if (interactionListener != null) {
                interactionListener.onAdClicked(v, this);
            }
            if (renderListener != null) {
                renderListener.onAdClick();
            }
        }

        @Override
        public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                               List<View> creativeViews, List<View> dislikeViews,
                                               AdInteractionListener listener, IMediationViewBinder binder) {
            // Only the click views are wired; the container, creative views, dislike views and
            // binder are ignored, and the impression comes from attaching getAdView() rather than
            // from the registered container as in the CSJ SDK.
            this.interactionListener = listener;
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(this::click);
                }
            }
        }

        @Override
        public void setExpressRenderListener(MediationExpressRenderListener listener) {
            this.renderListener = listener;
        }

        @Override
        public void render() {
            if (renderListener != null) {
                // Reports a size of 0 by 0 rather than the measured size of the rendered view.
                renderListener.onRenderSuccess(view, 0, 0, true);
            }
        }

        @Override
        public String getTitle() {
            return "AD";
        }

        @Override
        public String getDescription() {
            return "AD";
        }

        @Override
        public String getButtonText() {
            return "AD";
        }

        @Override
        public int getImageMode() {
            return 3;
        }

        @Override
        public int getInteractionType() {
            return 3;
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public MediationNativeManager getMediationManager() {
            return manager;
        }

        @Override
        public void destroy() {
            manager.destroy();
        }
    }

    static final class Express implements TTNativeExpressAd {
        private final View view;
        private final MediationNativeManager manager;
        private ExpressAdInteractionListener listener;
        private boolean shown;

        Express(Context context, AdSlot slot) {
            manager = new MediationNativeManager(ecpmOf(slot), true);
            view = placeholderView(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShow(v, 1);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, 1);
                }
            });
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void render() {
            if (listener != null) {
                listener.onRenderSuccess(view, 0, 0);
            }
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public MediationNativeManager getMediationManager() {
            return manager;
        }

        @Override
        public void destroy() {
            manager.destroy();
        }
    }
}
