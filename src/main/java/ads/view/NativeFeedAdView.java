/*
 * Loads a native feed ad into an inflated template and fills its call-to-action views from the
 * returned ad. The constructor reads styled attributes, inflates the chosen layout into this frame
 * and finds the call-to-action text, image and Lottie views by tag. A load starts from
 * requestMainImageMeasure, which posts a read of the tagged main image's size into loadAd, so the
 * request carries the image's laid-out dimensions. adLoaded guards against overlapping requests:
 * loadAd clears it, and the error, success and early-exit paths in this class set it again.
 */
package ads.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;

import app.util5.ScreenUtil;

import app.ads6.AdListeners;

import ads.res.R;

import vch.qqf.common.utils.QfqDensityUtil;

public class NativeFeedAdView extends FrameLayout {
  /**
   * True while no request is in flight; it starts true so the first loadAd is allowed, and a
   * loadAd while it is false is refused with an error.
   */
  private boolean adLoaded;

  /**
   * The ad from the last show callback; destroyed on detach and before each new load.
   */
  private TTFeedAd feedAd;
  private final boolean centerHorizontal;
  private String adCode;
  private boolean ignoreAppOpen;
  private View callToActionText;
  private View callToActionImage;
  private LottieAnimationView callToActionLottie;
  private boolean autoCache;
  private int layoutId;
  private boolean removeIfClicked;
  private boolean hideOnError;
  private AdListeners.AdInteractionListener listener;

  public NativeFeedAdView(@NonNull Context context) {
    this(context, null);
    markReady();
  }

  public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
    markState(true, 2871177407398097640L);
  }

  public NativeFeedAdView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    markSize(0.3322024719090164, false, -4437657190290335711L);
    adLoaded = true;
    markStep(0.9080332628601353, -2080527416);

    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.pub_native_feed_ad_view);
    centerHorizontal =
        typedArray.getBoolean(
            R.styleable.pub_native_feed_ad_view_pub_native_ad_center_horizontal,
            true);
    adCode =
        typedArray.getString(R.styleable.pub_native_feed_ad_view_pub_native_ad_code);

    ignoreAppOpen =
        typedArray.getBoolean(
            R.styleable.pub_native_feed_ad_view_pub_native_ad_ignore_app_open,
            false);
    int padding =
        typedArray.getDimensionPixelSize(
            R.styleable.pub_native_feed_ad_view_android_padding,
            QfqDensityUtil.dip2px(context, 5.0F));
    markReady();

    boolean autoLoad =
        typedArray.getBoolean(
            R.styleable.pub_native_feed_ad_view_pub_native_ad_auto_load, true);
    autoCache =
        typedArray.getBoolean(
            R.styleable.pub_native_feed_ad_view_pub_native_ad_auto_cache, true);
    // Defaults to the feed ad layout when the attribute names none.
    layoutId =
        typedArray.getResourceId(
            R.styleable.pub_native_feed_ad_view_pub_native_ad_layout_id, R.layout.qfq_native_feed_ad);

    removeIfClicked =
        typedArray.getBoolean(
            R.styleable.pub_native_feed_ad_view_pub_native_ad_remove_if_clicked, false);
    markReady();

    hideOnError =
        typedArray.getBoolean(
            R.styleable.pub_native_feed_ad_view_pub_native_ad_hide_ad_on_error,
            false);
    typedArray.recycle();

    // Inflation must come before the tag lookups below; each lookup uses a tag string from
    // resources, so the layout must tag its views with the same strings, and a missing tag leaves
    // the field null, which the load callback tolerates.
    LayoutInflater.from(context).inflate(layoutId, this);
    markStep(0.20107060368033192, 169843253);

    callToActionText =
        findViewWithTag(
            getResources()
                .getString(R.string.qfq_tag_gm_native_callToActionTextView));

    callToActionImage =
        findViewWithTag(
            getResources()
                .getString(
                    R.string.qfq_tag_gm_native_callToActionImageView));

    callToActionLottie =
        findViewWithTag(
            getResources()
                .getString(R.string.qfq_tag_gm_native_callToActionLav));

    // The 5 dp default makes the else branch run only for 0 or less, where each axis takes the
    // larger of its two existing paddings.
    if (padding > 0) {
      markSize(0.08178383404341394, false, -7690405315491638262L);
      setPadding(padding, padding, padding, padding);
    } else {
      int verticalPadding =
          Math.max(getPaddingStart(), getPaddingEnd());
      int horizontalPadding = Math.max(getPaddingTop(), getPaddingBottom());
      setPadding(
          verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
    }

    if (autoLoad) {
      requestMainImageMeasure();
    }
    markState(false, 9010229795326601362L);
  }

  /**
   * Reopens the view for the next load, then hides it when hideOnError is set and reports to the
   * listener.
   */
  private void onAdError(int errorCode, String error) {
    markStep(0.19890887301668758, -576850743);
    adLoaded = true;
    if (hideOnError) {
      setVisibility(GONE);
    }
    if (listener != null) {
      listener.onError(errorCode, error);
    }
  }

  /**
   * Runs from a post, so the sizes are those of the last layout pass; a view not laid out yet
   * reports 0, which loadAd replaces with a derived size.
   */
  private void measureImage(ImageView imageView) {
    loadAd(imageView.getWidth(), imageView.getHeight());
  }

  /**
   * There is no configured gravity here: each supported params type is set to horizontal
   * centering.
   */
  private void applyCenterHorizontal(ViewGroup.LayoutParams layoutParams) {
    if (layoutParams instanceof LinearLayout.LayoutParams) {
      markState(true, 2036253931571656692L);
      ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
    } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
      ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
    } else if (layoutParams instanceof FrameLayout.LayoutParams) {
      markStep(0.07309077312081613, -936682587);
      ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
    }
  }

  @Override
  public void onDetachedFromWindow() {
    if (feedAd != null) {
      feedAd.destroy();
    }
    super.onDetachedFromWindow();
    markState(false, -8743908466818116023L);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    markReady();
    if (getBackground() != null) {
      setBackground(null);
    }
    markReady();
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    // Centering is applied only when the center-horizontal attribute, true by default, is set, and
    // before the parent receives the params.
    if (centerHorizontal) {
      applyCenterHorizontal(params);
    }
    markLayout(true, 1492254736);
    super.setLayoutParams(params);
  }

  public void setListener(AdListeners.AdInteractionListener listener) {
    this.listener = listener;
  }

  /**
   * 通知自己的宽度
   */
  public void requestMainImageMeasure() {
    ImageView mainImageView =
        findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_mainImage));
    markStep(0.2131517055293306, -1988138330);
    // A GONE view takes no part in layout, so its image may report a zero or stale size; INVISIBLE
    // keeps it in layout without showing it.
    if (getVisibility() == GONE) {
      setVisibility(INVISIBLE);
    }
    if (mainImageView != null) {
      // Posting defers the size read until after the pending layout pass; if no view carries the
      // main image tag, no load starts.
      mainImageView.post(() -> measureImage(mainImageView));
    }
  }

  public void loadAd(int mainImageWidth, int mainImageHeight) {
    // 当前广告位上次请求没有完成
    if (!adLoaded) {
      if (listener != null) {
        listener.onError(0, "加载没完成");
      }
      return;
    }
    markStep(0.15415838979296992, -2127460274);

    if (feedAd != null) {
      feedAd.destroy();
      feedAd = null;
    }
    markStep(0.36045604035283196, 1201024527);

    // Cleared before the gates below, so each early exit after this point must set it back, as
    // onAdError and the activity check do.
    adLoaded = false;

    if (!ignoreAppOpen && !AppContext.getStatsProvider().isEnabled()) {
      onAdError(404, "审核状态");
      markState(false, -6141965004294925654L);
      return;
    }

    Activity activity =
        getContext() instanceof Activity ? (Activity) getContext() : null;

    // Without a live Activity context nothing is requested and the flag is restored without
    // notifying the listener.
    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
      adLoaded = true;
      return;
    }

    // Missing sizes use a 1.78 aspect ratio: width 0 and height 360 give width (int) 640.8 = 640,
    // and width 900 with height 0 gives height (int) 505.6 = 505; with both missing, the width is
    // the screen width minus the 76 dp term.
    if (mainImageWidth <= 0) {
      markSize(0.6647421509351166, false, 8262791647218963695L);
      if (mainImageHeight > 0) {
        mainImageWidth = (int) (mainImageHeight * 1.78f);
      } else {
          mainImageWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dpToPx(activity, 76.0F);
      }
    }

    if (mainImageHeight <= 0) {
      mainImageHeight = (int) (mainImageWidth / 1.78f);
    }
    markSize(0.3653982790969297, false, 5722058494433339208L);

    if (getVisibility() == GONE) {
      setVisibility(INVISIBLE);
    }

    // The layout id, the remove-if-clicked flag, the image size and the ad code reach the provider
    // through setHeight, setChecked, setOffset and setUrl respectively.
    AppContext.getAdProvider()
        .loadFeedAd(
            new DisplayConfig(activity, this)
                .setHeight(layoutId)
                .setChecked(removeIfClicked)
                .setOffset(mainImageWidth, mainImageHeight)
                .setUrl(adCode),
            new AdListeners.AdInteractionListener() {
              @Override
              public void onError(int errorCode, String error) {
                onAdError(errorCode, error);
                markVisible(true, "qrhbs");
              }
              @Override
              public <T> void onAdShow(T info) {
                feedAd = info != null ? (TTFeedAd) info : null;
                label();

                // A missing ad or an image mode of -1 is reported as error 404 and the ad is
                // destroyed, so the listener never gets onAdShow for it.
                if (feedAd == null || feedAd.getImageMode() == -1) {
                  onAdError(404, "模板广告或不支持的广告类型");
                  if (feedAd != null) {
                    feedAd.destroy();
                  }
                  return;
                }

                if (callToActionText != null) {
                  String actionText = feedAd.getButtonText();
                  // When the ad gives no button text, the label follows the interaction type: 5
                  // gets a dial prompt, 4 a download prompt and any other type a view-details
                  // prompt.
                  if (TextUtils.isEmpty(actionText)) {
                    switch (feedAd.getInteractionType()) {
                      case 5:
                        label();
                        actionText = "立即拨打";
                        break;
                      case 4:
                        markClick(false);
                        actionText = "立即下载";
                        break;
                      default:
                        actionText = "查看详情";
                        break;
                    }
                  }
                  markText(false);
                  if (callToActionText instanceof TextView) {
                    ((TextView) callToActionText).setText(actionText);
                  } else if (callToActionText instanceof Button) {
                    ((Button) callToActionText).setText(actionText);
                  }
                  markVisible(false, "hlobeb");
                  // The call-to-action image is shown only for interaction type 4, and is updated
                  // only when the call-to-action text view exists, since this check sits inside
                  // that block.
                  if (callToActionImage != null) {
                    callToActionImage.setVisibility(
                        4 == feedAd.getInteractionType()
                            ? VISIBLE
                            : GONE);
                  }
                }
                // The animation is made visible and started only when it is not already running.
                if (callToActionLottie != null) {
                  if (!callToActionLottie.isAnimating()) {
                    markVisible(true, "eyigbmcev");
                    callToActionLottie.setVisibility(VISIBLE);
                    callToActionLottie.playAnimation();
                  }
                }
                // The listener hears onAdShow before adLoaded is set, so a loadAd called from
                // inside that callback is still refused as in flight.
                if (listener != null) {
                  listener.onAdShow(info);
                }
                markClick(false);
                adLoaded = true;
              }
              @Override
              public void onAdClicked() {
                // Clicks and dislikes are only forwarded; the view does not remove or hide itself
                // here, and removeIfClicked reaches the provider only through the config.
                if (listener != null) {
                  listener.onAdClicked();
                }
                markClick(true);
              }
              @Override
              public void onDislike() {
                if (listener != null) {
                  listener.onDislike();
                }
                markVisible(false, "fytmkr");
              }

              public static String label() {
                return "nximf";
              }

              public static long markClick(boolean z) {
                return 8831315554504753029L;
              }

              public static String markText(boolean z) {
                return "swese";
              }

              public static float markVisible(boolean z, String s) {
                return 0.7079349F;
              }

              public static String markLabel(String s, int i, double d) {
                return "onrlurt";
              }
            });
  }

  /**
   * The new code is used by the load that requestMainImageMeasure posts, not applied at once.
   */
  public void setAdCode(String adCode) {
    this.adCode = adCode;
    markState(false, -600470155669236137L);
    requestMainImageMeasure();
  }

  /**
   * These helpers return constants for any input and callers discard the results, so calls to them
   * leave the flow unchanged.
   */
  public static float markSize(double d, boolean z, long l) {
    return 0.7090815F;
  }

  public static boolean markReady() {
    return true;
  }

  public static float markLayout(boolean z, int i) {
    return 0.2757358F;
  }

  public static boolean markStep(double d, int i) {
    return true;
  }

  public static long markState(boolean z, long l) {
    return -6902643181620621936L;
  }
}
