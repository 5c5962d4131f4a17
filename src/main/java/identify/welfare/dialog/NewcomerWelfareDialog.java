/*
 * Shows a newcomer-welfare dialog and, when its get-award button is tapped or a three-second
 * countdown runs out, loads either a native ad or a reward video. The countdown runs only while
 * the fragment is resumed: onPause cancels it and onResume builds a new one from the saved
 * remaining time. remainingMillis and rewardInProgress are shared by the timer, the click path and
 * the ad request. The ad callbacks close the dialog: the native ad on finish and the reward video
 * on response. closeDialog also calls the close listener, if one was set.
 */
package identify.welfare.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.reward.popup.DisplayConfig;

import callback.DialogCloseListener;

import app.util5.ToastHelper;

import app.identify.FunctionConfig;

import app.ads6.AdListeners;
import app.ads6.AdListenerHelper;
import app.ads6.AdStateHelper;

import app.router.AppContext;

import app.ui.dialog.BaseDialogFragment2;
import com.app.identify.R;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 4.新人福利弹框
 */
public class NewcomerWelfareDialog extends BaseDialogFragment2 {

    /**
     * 默认倒计时时间
     */
    private long defaultCountdownMillis = 3 * 1000L;

    /**
     * 记录剩余倒计时时间
     */
    private long remainingMillis = defaultCountdownMillis;

    private TextView contentView;
    private TextView getAwardView;

    private CountDownTimer countDownTimer;

    /**
     * 是否正在执行获取奖励操作
     */
    private boolean rewardInProgress = false;
    /**
     * Optional listener, called from closeDialog; if it is null, the dialog simply dismisses.
     */
    private DialogCloseListener resourceHolder;

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_newcomer;
    }

    @Override
    public void setupViews() {
        // Views must be bound before the click handler and the content text use them.
        bindViews();
        setupClickEvents();
        showWelfareContent();
    }

    private void bindViews() {
        contentView = rootView.findViewById(R.id.tv_content);
        getAwardView = rootView.findViewById(R.id.tv_get_award);
    }

    private void showWelfareContent() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // 如果是金额模式
        if (FunctionConfig.getInstance().getCouponAmount() != 0) {
            String content = Base64Utils.decodeStr(getString(R.string.pub_identify_newcomer_welfare_content));
            String amount = FunctionConfig.getInstance().getCouponAmountText();
            String finalContent = String.format(content, amount);
            SpannableString spannableString = new SpannableString(finalContent);
            // The colour span starts at index 7 and covers the amount plus one more character. For
            // example, amount "5.00" colours indices 7 up to 12. This relies on the formatted text
            // placing the amount at index 7.
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.pub_identify_fff94428)), 7, 7 + amount.length() + 1, 0);
            contentView.setText(spannableString);
        } else {
            String content = Base64Utils.decodeStr(getString(R.string.pub_identify_newcomer_welfare_content_2));
            contentView.setText(content);
        }
    }

    private void setupClickEvents() {
        QfqFunctionUtil.setClickEvent(getAwardView, this::onGetAwardClicked);
    }

    private void onGetAwardClicked() {
        // Cancels the auto-trigger so the timer's onFinish cannot start a second ad request after
        // the tap.
        stopCountdown();
        // A failure to decode or show the toast is only printed, so the ad still loads.
        try {
            ToastHelper.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_watch_video_to_get_award)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showRewardAd();
    }

    private void showRewardAd() {
        // 防止重复点击执行
        if (rewardInProgress) {
            return;
        }
        rewardInProgress = true;
        showDefault();

        int type = FunctionConfig.getInstance().getNewPeopleGiftAd();

        DisplayConfig displayConfig = new DisplayConfig(getActivity());
        displayConfig.setUrl(FunctionConfig.getInstance().getNewPeopleGiftKey());
        // Types 2 and 3 pass false to setLargeOrCloseOnTouch; every other type passes true.
        if (type == 2 || type == 3) {
            displayConfig.setLargeOrCloseOnTouch(false);
        } else {
            displayConfig.setLargeOrCloseOnTouch(true);
        }

        // Type 3 loads a native ad; every other type falls through to a reward video.
        if (type == 3) {
            AppContext.getAdProvider().loadNative(displayConfig, new AdListeners.AdListener2() {
                @Override
                public void onAdShow() {
                    AdStateHelper.notifyShown(this);
                }

                @Override
                public void onAdClicked() {
                    AdStateHelper.notifyClick(this);
                }

                @Override
                public void onError(int code, String message) {
                    AdStateHelper.notifyError(this, code, message);
                }

                @Override
                public void onResponse(boolean isCache, String alias) {
                    AdStateHelper.notifyResult(this, isCache, alias);
                }

                @Override
                public void onFinish(boolean isTimeOut) {
                    // Ends the dialog when the native ad finishes, whether or not it timed out.
                    closeDialog();
                }

                @Override
                public void onSkip() {
                    AdStateHelper.notifyDone(this);
                }
            });
        } else {
            AppContext.getAdProvider().loadRewardVideo(displayConfig, new AdListeners.RewardVideoListener() {
                @Override
                public void onRewardVerify() {
                    AdListenerHelper.notifyStart(this);
                }

                @Override
                public void onVideoShow(String videoKeyCode) {
                    AdListenerHelper.notifyVideo(this, videoKeyCode);
                }

                @Override
                public void onVideoSkip() {
                    AdListenerHelper.notifyPlay(this);
                }

                @Override
                public void onResponse(boolean isCache, String alias) {
                    // The reward-video path closes the dialog as soon as the response arrives.
                    closeDialog();
                }

                @Override
                public void onAdVideoBarClick() {
                    AdListenerHelper.notifyEnd(this);
                }
            });
        }
    }

    private void closeDialog() {
        // Runs dismissFragment, then the listener, then dismiss, in that order.
        dismissFragment();
        if (resourceHolder != null) {
            resourceHolder.close();
        }
        dismiss();
    }

    public void setResourceHolder(DialogCloseListener listener) {
        this.resourceHolder = listener;
    }

    // 启动倒计时
    private void startCountdown() {
        // Keeps a second onResume from starting a parallel timer while one is live.
        if (countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved on each tick so a paused countdown resumes from here. Integer division
                // truncates the shown seconds, so 2999 ms displays as 2.
                remainingMillis = millisUntilFinished;
                // 更新 UI
                if (getAwardView != null && getContext() != null) {
                    getAwardView.setText(String.format(NewcomerWelfareDialog.this.getString(R.string.pub_identify_get_immediately_for_seconds), remainingMillis / 1000));
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, this takes the same guarded path as a manual tap.
                showRewardAd();
            }
        };
        countDownTimer.start();
    }

    // 停止倒计时
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field lets startCountdown create a fresh timer later.
            countDownTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps remainingMillis at the last tick, so the countdown does not restart
        // at three seconds on return.
        stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCountdown();
    }

    @Override
    public boolean backKeyEnabled() {
        return false;
    }
}
