/*
 * Shows a countdown tip before a reward video, then plays that video for the feature named by an
 * ad type. showWithAdType stores the type before showing. setupViews then looks up the views,
 * binds the two buttons and picks the per-type keys and title. onResume starts a CountDownTimer
 * whose finish loads the reward video and reports onRewardConfirmed to the ResultListener. The
 * remainingMillis field lets a pause stop the countdown and a later resume continue it, and
 * dismissal cancels the timer.
 */
package app.identify.dialog2;

import adtip.ResultListenerDefaults;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.reward.popup.DisplayConfig;

import org.jetbrains.annotations.NotNull;

import app.router.AppContext;

import app.ads6.AdListenerHelper;
import app.ads6.AdListeners;

import app.identify.main.R;
import app.ui.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 通用广告提示弹窗
 */
public class AdCommonTipDialog extends BaseDialogFragment2 {

    private static final String logTag = AdCommonTipDialog.class.getSimpleName();

    private ImageView closeImage;
    private TextView tipContentText;
    private TextView tipText;
    private TextView thinkAgainText;

    /**
     * Non-null only while a countdown runs; onPause and onDismiss cancel it and set it back to
     * null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Time left in the countdown. It is set to the full wait in setupByAdType and updated on each
     * tick, so a restart after a pause continues from the last tick.
     */
    private long remainingMillis;
    /**
     * With the default of 2 the countdown lasts 2 * 1000 = 2000 ms.
     */
    private int waitSeconds = 2; //默认等待
    private String numberOfUseKey = null;
    private String firstUnlockKey = null;//是否首次解锁权限用的key

    private String titleString = null;

    private String rewardKey = null;
    private String fullscreenKey = null;

    /**
     * Optional; both callback sites check it for null before use.
     */
    private ResultListener resultListener;

    /**
     * Stays -1 unless showWithAdType sets it. -1 matches no case in setupByAdType, so the dialog
     * then dismisses itself.
     */
    private int adType = -1;

    @Override
    public void setupViews() {
        // Views must be found first, because bindClicks and setupByAdType both use the view
        // fields.
        initViews();
        bindClicks();
        setupByAdType();
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_ad_common_tip;
    }

    private void initViews() {
        closeImage = rootView.findViewById(R.id.iv_close);
        tipContentText = rootView.findViewById(R.id.tv_tip_content);
        tipText = rootView.findViewById(R.id.tv_tip);
        thinkAgainText = rootView.findViewById(R.id.tv_think_again);
    }

    private void bindClicks() {
        // 关闭弹窗
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClicked);
        // 我再想想
        QfqFunctionUtil.setClickEvent(thinkAgainText, this::onThinkAgainClicked);
    }

    private void onCloseClicked() {
        dismiss();
    }

    private void onThinkAgainClicked() {
        // The listener hears the choice before the dialog goes away. Closing with the close image
        // notifies no one.
        if (resultListener != null) {
            resultListener.onThinkAgain(adType);
        }
        dismiss();
    }

    /**
     * 按广告类型进行设置
     */
    private void setupByAdType() {
        Log.e(logTag, "init");
        // Reset so that a type with no case below leaves this null, which the check after the
        // switch turns into a dismissal.
        numberOfUseKey = null;
        // Each case sets all five fields, and several types share one group. For example, 1202
        // gets the count keys and the scan-count title, just as 12 does.
        switch (adType) {
            case 2: {
                numberOfUseKey = "ocr_number_of_use";
                firstUnlockKey = "OCR_IS_FIRST_PERMANENT_UNLOCK";
                titleString = getString(R.string.pub_identify_word_identify);
                rewardKey = "word_function_reward";
                fullscreenKey = "word_function_fullscreen";
                break;
            }
            case 1: {
                numberOfUseKey = "qr_code_number_of_use";
                firstUnlockKey = "QR_CODE_IS_FIRST_PERMANENT_UNLOCK";
                titleString = getString(R.string.pub_identify_identify_qr_code);
                rewardKey = "code_function_reward";
                fullscreenKey = "code_function_fullscreen";
                break;
            }
            case 7: {
                numberOfUseKey = "measure_number_of_use";
                firstUnlockKey = "MEASURE_IS_FIRST_PERMANENT_UNLOCK";
                titleString = getString(R.string.pub_identify_measure);
                rewardKey = "ranging_function_reward";
                fullscreenKey = "ranging_function_fullscreen";
                break;
            }
            case 3:
            case 4:
            case 5:
            case 6: {
                numberOfUseKey = "pic_identify_number_of_use";
                firstUnlockKey = "PIC_IDENTIFY_IS_FIRST_PERMANENT_UNLOCK";
                titleString = getString(R.string.pub_identify_identify_pic);
                rewardKey = "plant_function_reward";
                fullscreenKey = "plant_function_fullscreen";
                break;
            }
            case 9:
            case 10:{
                numberOfUseKey = "special_effects_number_of_use";
                firstUnlockKey = "SPECIAL_EFFECTS_IS_FIRST_PERMANENT_UNLOCK";
                titleString = Base64Utils.decodeStr(getString(R.string.pub_identify_gameplay_effects));
                rewardKey = "changeface_result_reward";
                fullscreenKey = "changeface_result_fullscreen";
                break;
            }
            case 12:
            case 1201:
            case 1202:
            case 1203:{
                numberOfUseKey = "count_number_of_use";
                firstUnlockKey = "COUNT_IS_FIRST_PERMANENT_UNLOCK";
                titleString = getString(R.string.pub_identify_scan_count);
                rewardKey = "begincount_reward";
                fullscreenKey = "begincount_fullscreen";
                break;
            }
        }

        // An unmatched type, such as -1 or 8, dismisses the dialog before any text or countdown
        // length is set.
        if (StringUtils.isEmpty(numberOfUseKey)) {
            dismiss();
            return;
        }

        // Preloads the mixed reward and fullscreen video only when the stats provider is enabled
        // and both keys are non-empty.
        if (AppContext.getStatsProvider().isEnabled() && !StringUtils.isEmpty(rewardKey) && !StringUtils.isEmpty(fullscreenKey)) {
            AppContext.getCacheProvider().cacheMixVideo(getActivity(), rewardKey, fullscreenKey);
        }

        /*
         * 设置通用广告提示中间等待的文案提示
         */
        String tipContent = getString(R.string.pub_identify_common_ad_tip_2, titleString);
        SpannableString contentString = new SpannableString(tipContent);
        String keyword = "免费体验3次";
        // The last match is bolded. If the formatted string lacks the keyword, the text is shown
        // with no bold span.
        int index = tipContent.lastIndexOf(keyword);
        if (index != -1) {
            // 设置加粗
            contentString.setSpan(new StyleSpan(Typeface.BOLD), index, index + keyword.length(), 0);
        }
        tipContentText.setText(contentString);
        // The countdown length is computed once here, so a pause and resume does not reset it.
        remainingMillis = waitSeconds * 1000;
    }

    private void startCountDown() {
        // Ticks once per second over whatever time remains.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The whole seconds left plus one are shown. For example, a first tick at about
                // 1995 ms shows 2, the next at about 995 ms shows 1, and onFinish then shows 0.
                tipText.setText(String.format(getString(R.string.pub_identify_automatic_redirection_in_seconds), (millisUntilFinished / 1000) + 1));
                // Saved so that onResume can restart from this point after onPause cancels the
                // timer.
                remainingMillis = millisUntilFinished;
                Log.e(logTag, "tempMills--->" + remainingMillis);
            }

            @Override
            public void onFinish() {
                Log.e(logTag, "onFinish");
                tipText.setText(String.format(getString(R.string.pub_identify_automatic_redirection_in_seconds), 0));
                // 倒数2s需要展示广告(预览观看激励视频广告)
                DisplayConfig config = new DisplayConfig(getActivity());
                // The ad is configured with the same reward and fullscreen keys chosen in
                // setupByAdType.
                config.setUrlAndTitle(rewardKey,fullscreenKey);
                showDefault();
                AppContext.getAdProvider().loadRewardVideo(config, new AdListeners.RewardVideoListener() {
                    @Override
                    public void onResponse(boolean success, String errorMessage) {
                        dismissFragment();
                        Log.e(logTag, "success--->" + success);
                        if (resultListener != null) {
                            resultListener.onRewardConfirmed(adType);
                        }
                        dismiss();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdListenerHelper.notifyEnd(this);
                    }

                    @Override
                    public void onRewardVerify() {
                        AdListenerHelper.notifyStart(this);
                    }

                    @Override
                    public void onVideoShow(String message) {
                        AdListenerHelper.notifyVideo(this, message);
                    }

                    @Override
                    public void onVideoSkip() {
                        AdListenerHelper.notifyPlay(this);
                    }
                });
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onPause() {
        Log.e(logTag, "onPause");
        super.onPause();
        // The timer is cancelled but remainingMillis is kept, so the countdown picks up again on
        // the next resume.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        Log.e(logTag, "onResume");
        super.onResume();
        // A new timer is created on every resume. The first resume runs the full 2000 ms, and
        // later ones start from the last ticked value.
        startCountDown();
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.e(logTag, "CommonAdTip onDismiss");
        // Cancelling here stops a pending onFinish from loading the reward video after the dialog
        // has closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void showWithAdType(FragmentManager mgr, int adType) {
        // Must be assigned before showIn, so that setupByAdType finds the type when it picks the
        // keys.
        this.adType = adType;
        Log.e(logTag, "before show");
        super.showIn(mgr);
        Log.e(logTag, "after show");
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Callbacks receive the adType the dialog was shown with.
     */
    public interface ResultListener {

        /**
         * 确认奖励，广告看完
         */
        void onRewardConfirmed(int adType);

        /**
         * 我再想想
         */
        default void onThinkAgain(int adType) {
            // When an implementer does not override this, the call is handed to
            // ResultListenerDefaults with the same listener and type.
            ResultListenerDefaults.onThinkAgain(this, adType);
        }
    }
}
