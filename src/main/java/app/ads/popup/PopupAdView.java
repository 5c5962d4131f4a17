/*
 * Builds a pop-up ad inside a FrameLayout that removes itself when closed. The four-argument
 * constructor looks up ad data for a code, inflates the layout, hands the container to an ad view
 * and puts the close button behind a countdown. Control runs through loadAd, then initView, then
 * addSlashAd and showAd, and a failed lookup hides the view and skips the rest. The ad listener
 * sets shared shown and clicked flags and restarts the countdown when the ad appears. The close
 * handler reads those flags and skipDelay to decide whether one or two taps remove the view from
 * its parent.
 */
package app.ads.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.core.R;
import app.sdk.core.ads.model.AdInfo2;
import app.sdk.core.ads.model.AdSlot2;

import codec.StringDecoder;

import app.ads5.AdLoaderFactory;
import app.ads2.SdkNameUtil;
import app.ads2.AdRepository;
import app.ads2.ActivityUtils2;

import app.ads.sdk.AdView;

public class PopupAdView extends FrameLayout {
    
    private Context mContext;
    /**
     * Pixel width given to both the ad slot and the container; calculateAdWidth sets it before the
     * slot is built.
     */
    private int adWidth;
    private AdSlot2 adSlot2;
    private AdInfo2 diurnalAdInfo;
    private String adCode;
    private AdView adView;
    private RelativeLayout rl_ad_container;
    private boolean isFullScreen;
    private RelativeLayout rl_close;
    private ImageView iv_close;
    private TextView tv_count;
    private CountDownTimer timer;
    /**
     * 跳过延时
     */
    private int skipDelay;

    /**
     * 广告是否已经展示
     */
    private boolean isAdShown = false;
    
    /**
     * 广告是否已被点击
     */
    private boolean isCountdownFinished = false;
    
    /**
     * 是否已标记关闭
     */
    private boolean isMarkedForClose = false;
    
    /**
     * Slot orientation; it starts vertical and calculateAdWidth overwrites it from the current
     * screen orientation.
     */
    private int orientation = AdSlot2.VIDEO_ORIENTATION_VERTICAL;

    public PopupAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The context must be an Activity, because showAd casts it. When loadAd returns false the
     * layout is never inflated, so rl_close and the timer stay null.
     */
    public PopupAdView(Context context, AttributeSet attrs, String adCode,
                       boolean isDark) {
        this(context, attrs);
        mContext = context;
        isVertical();
        if (loadAd(adCode, isDark)) {
            initView();
            addSlashAd();
        }
    }

    /**
     * 根据横竖屏计算广告宽度
     */
    private void calculateAdWidth() {
        if (isVertical()) {
            // Portrait leaves a 76dp margin from the full width; for example, a 1080 px screen
            // where dp2px gives 228 yields 852.
            adWidth = ActivityUtils2.getScreenWidth(mContext) - ActivityUtils2.dp2px(mContext, 76.0F);
            orientation = AdSlot2.VIDEO_ORIENTATION_VERTICAL;
        } else {
            // Landscape takes half the screen width less 47dp.
            adWidth = ActivityUtils2.getScreenWidth(mContext) / 2 - ActivityUtils2.dp2px(mContext, 47.0F);
            orientation = AdSlot2.VIDEO_ORIENTATION_HORIZONTAL;
        }
    }

    private boolean isVertical() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Acts only for full screen: it recolours the root with a colour produced by StringDecoder,
     * switches the context theme and gives the close area a dark background. It needs rootLayout
     * and rl_close already found, which is why it runs at the end of initView.
     */
    private void applyStyle(boolean isFullScreen) {
        if (isFullScreen) {
            View contentView = rootLayout;
            contentView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            mContext.setTheme(R.style.QFQFullTranslucentTheme);
            rl_close.setBackground(mContext.getDrawable(R.mipmap.qfq_reward_countdown_black_close));
        }
    }

    private RelativeLayout rootLayout;

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.qfq_activity_pop_ad, this);
        
        rootLayout = rootView.findViewById(R.id.qfq_pop_ad_root_rl);
     
        rl_ad_container = rootView.findViewById(R.id.qfq_pop_ad_container);
        
        rl_close = rootView.findViewById(R.id.qfq_pop_ad_close_rl);
        // Kept disabled so taps do nothing until the countdown enables it.
        rl_close.setEnabled(false);
      
        iv_close = rootView.findViewById(R.id.qfq_pop_ad_close_iv);
        
        tv_count = rootView.findViewById(R.id.qfq_pop_ad_count_tv);
  
        rl_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero skipDelay, which is also the case when the ad had no channel, lets one
                // tap remove the view; the parent must be a ViewGroup.
                if (skipDelay == 0) {
                    ((ViewGroup) getParent()).removeView(PopupAdView.this);
                    return;
                }

                if (isCountdownFinished) {
                    // 广告已被点击，直接关闭
                    ((ViewGroup) getParent()).removeView(PopupAdView.this);
                    return;
                }

                // 首次点击时标记待关闭
                if (!isMarkedForClose) {
                    // The first tap only marks the view and calls dismiss, which removes it at
                    // once if the ad never showed; otherwise the next tap removes it.
                    isMarkedForClose = true;
                    dismiss();
                } else {
                    // 已标记过，再次点击则关闭
                    ((ViewGroup) getParent()).removeView(PopupAdView.this);
                }
            }
        });

        applyStyle(isFullScreen);
    }

    /**
     * 广告未展示时直接移除
     */
    private void dismiss() {
        if (!isAdShown) {
            // 广告未展示，直接关闭
            ((ViewGroup) getParent()).removeView(PopupAdView.this);
            return;
        }

        // When the ad has shown, only the container's screen position is read into location and
        // the view stays attached, so removal waits for a second tap; any exception returns
        // quietly.
        try {
            int[] location = new int[2];
            rl_ad_container.getLocationOnScreen(location);
        } catch (Exception e) {
            return;
        }
    }

    private void startCountdown() {
        // Stays hidden until the countdown's onFinish makes it visible again.
        rl_close.setVisibility(INVISIBLE);
        timer = createCountdown(3);
        timer.start();
    }

    private boolean loadAd(String codeId, boolean isFullScreen) {
        adCode = codeId;
        this.isFullScreen = isFullScreen;
        
        // A blank code hides the view and returns false, so the constructor skips inflation.
        if (SdkNameUtil.isBlank(codeId)) {
            // 隐藏广告
            setVisibility(GONE);
            return false;
        }
        
        // 计算广告宽度（根据横竖屏）
        calculateAdWidth();

        // Width and orientation must be computed first, because the slot takes adWidth and
        // orientation when it is built.
        adSlot2 = new AdSlot2.Builder().adCode(codeId).adViewAcceptedSize(adWidth, 0).orientation(orientation).build();
        // Fetches ad info for the slot's code; a null result or a blank ad id hides the view.
        diurnalAdInfo = AdRepository.getAdByCode(adSlot2.getAdCode(), 0);
        if (diurnalAdInfo == null || SdkNameUtil.isBlank(diurnalAdInfo.getAdId())) {
            // 无开屏广告，隐藏广告
            setVisibility(GONE);
            return false;
        }
        // skipDelay is set only for a non-blank channel; otherwise it stays 0 and the close button
        // removes the view on the first tap.
        if (!SdkNameUtil.isBlank(diurnalAdInfo.getChannel())) {
            skipDelay = AdRepository.getSkipDelay(codeId, diurnalAdInfo.getChannel());
        }
        return true;
    }

    private void addSlashAd() {
        showAd(rl_ad_container);
        
        // 设置容器宽度
        ViewGroup.LayoutParams params = rl_ad_container.getLayoutParams();
        // Forces the container to the same adWidth that was given to the slot.
        params.width = adWidth;
        rl_ad_container.setLayoutParams(params);
    }

    /**
     * 重新开始倒计时
     */
    public void restartCountdown() {
        // 取消之前的倒计时
        if (timer != null) {
            // Cancelling first keeps two timers from both updating the count text and the close
            // button.
            timer.cancel();
        }
        // 重新开始倒计时，显示关闭按钮
        if (rl_close != null) {
            // rl_close is null when loading failed, so nothing restarts then; otherwise the close
            // area becomes visible but stays disabled until the new countdown ends.
            rl_close.setVisibility(VISIBLE);
            timer = createCountdown(3);
            timer.start();
        }
        
    }

    public void showAd(RelativeLayout container) {
        // The cast throws ClassCastException unless mContext is an Activity; a null ad view hides
        // the pop-up.
        adView = AdLoaderFactory.createSimpleAd(adSlot2, diurnalAdInfo, (Activity) mContext);
        if (adView == null) {
            setVisibility(GONE);
            return;
        }

        adView.show(container, new AdView.AdListener2() {
            @Override
            public void onAdClicked() {
                // 标记广告已被点击
                isCountdownFinished = true;
            }

            @Override
            public void onAdShow() {
                // 广告已展示
                isAdShown = true;
                // 广告显示后重新计时
                restartCountdown();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the close area is shown, but it stays disabled until the running
                // countdown enables it.
                rl_close.setVisibility(VISIBLE);
            }
        });

        // The first countdown starts at once; onAdShow later cancels it and starts a new one.
        startCountdown();
    }

    private CountDownTimer createCountdown(int duration) {
        rl_close.setEnabled(false);
        // Runs one second past the requested duration so the last tick can show 0: a duration of 3
        // gives 4000 ms, and a non-positive duration also falls back to 4000 ms.
        long millisInFuture = duration > 0 ? (duration + 1) * 1000 : 4000;
        long countDownInterval = 1000;
        // The new timer is also stored in the timer field, so the returned instance and the field
        // are the same object.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                // The cast binds before the division; for example, l = 2600 gives 2 and shows "2",
                // while any l under 1000 gives 0, which shows the close icon and enables the
                // button.
                int i = (int) l / 1000;
                if (i > 0) {
                    tv_count.setText(i + "");
                    iv_close.setVisibility(GONE);
                } else {
                    tv_count.setText("");
                    iv_close.setVisibility(VISIBLE);
                    rl_close.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                // Repeats the zero-tick state and also makes the close area visible, which covers
                // the case where no tick reached 0.
                tv_count.setText("");
                iv_close.setVisibility(VISIBLE);
                rl_close.setEnabled(true);
                rl_close.setVisibility(VISIBLE);
            }
        };
        return timer;
    }
}
