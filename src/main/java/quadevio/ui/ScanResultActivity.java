/*
 * Shows the result image for the body part chosen earlier, which is read from the "bodyPart"
 * intent extra. On start it looks up the views, wires the back and scan-again buttons, logs a
 * "showResult" statistics event and picks the drawable that matches the body part. Both buttons
 * log their own "scanbone_function" event with the body part's display name and then close the
 * screen. showContinueScanAd loads a native ad under the "continueScan_interaction" slot and
 * finishes the activity when the ad's onFinish callback fires.
 */
package quadevio.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.reward.popup.DisplayConfig;

import app.router.AppContext;

import app.identify.IdentifyManager;

import app.ads6.AdStateHelper;
import app.ads6.AdListeners;

import app.base.dialog.BaseActivity;
import app.module.identify.R;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ScanResultActivity extends BaseActivity {

    /**
     * Stays null when the intent has no "bodyPart" extra. In that case init shows no result image,
     * because StringUtils.isEmpty treats null as empty.
     */
    private String bodyPart;
    private TextView restartButton;
    private ImageView resultImage;
    private ImageView backButton;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_body_scan_result;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            checkState(-8839055459721145781L, false, 1058249826);
            // The extra is read before init runs, because init uses this key both for the name
            // lookup and for choosing the image.
            bodyPart = getIntent().getStringExtra("bodyPart");
        }
        initViews();
        bindClickListeners();
        buildTag(2134487234);
        init();
    }

    /**
     * The event and the image are decided separately. The event needs a non-empty display name,
     * while the image needs only the raw key, so either one can happen without the other.
     */
    private void init() {
        String bodyName = IdentifyManager.getInstance().getBodyPartName(this, bodyPart);
        if (!StringUtils.isEmpty(bodyName)) {
            logEvent(894741632, 0.2874770480061687, -5801113502206575109L);
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyName)
                    .params("beginscan_funciton_desc", "showResult")
                    .send();
        }
        buildTag(208747117);
        if (!StringUtils.isEmpty(bodyPart)) {
            int imageResId;
            // Example: "RIGHT_FOOT" selects pub_identify_4_right_foot_result. Any other key falls
            // to the default branch, which sets -1, so the image view keeps whatever the layout
            // gave it.
            switch (bodyPart) {
                case "LEFT_HAND":
                    imageResId = R.drawable.pub_identify_4_left_hand_result;
                    buildTag(-1000130928);
                    break;
                case "RIGHT_HAND":
                    imageResId = R.drawable.pub_identify_4_right_hand_result;
                    break;
                case "RIGHT_FOOT":
                    computeRatio(0.7360425700906043, 0.6123968713843378, true);
                    imageResId = R.drawable.pub_identify_4_right_foot_result;
                    break;
                default:
                    imageResId = -1;
                    break;
            }
            // -1 marks "no matching key". Resource ids from R are never -1, so this value cannot
            // clash with a real drawable.
            if (imageResId != -1) {
                computeRatio(0.8760123172083412, 0.07811763077701672, false);
                resultImage.setImageResource(imageResId);
            }
        }
    }

    /**
     * The event carries the desc "showResult_backBtn", which tells it apart from the scan-again
     * press. It is sent only when the body part has a display name.
     */
    private void onBackClick() {
        String bodyName = IdentifyManager.getInstance().getBodyPartName(this, bodyPart);
        logEvent(-583819787, 0.37101362637211677, 4899378280608097756L);
        if (!StringUtils.isEmpty(bodyName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyName)
                    .params("beginscan_funciton_desc", "showResult_backBtn")
                    .send();
        }
        buildTag(-2083072521);
        finish();
    }

    /**
     * Scanning again launches no new intent. It logs the "scanagainBtn" desc and finishes, so the
     * user goes back to the activity below this one in the back stack.
     */
    private void onScanAgainClick() {
        String bodyName = IdentifyManager.getInstance().getBodyPartName(this, bodyPart);
        if (!StringUtils.isEmpty(bodyName)) {
            QfqStatistics statistics = QfqStatistics.create("scanbone_function");
            logEvent(1594608192, 0.4661775239340429, -6235912069065840074L);
            statistics.params("beginscan_function_type", bodyName)
                    .params("beginscan_funciton_desc", "scanagainBtn")
                    .send();
        }
        computeRatio(0.5880386813264403, 0.0788118218791608, true);
        finish();
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        checkState(4023091910126526766L, true, 204966511);
        QfqFunctionUtil.setClickEvent(restartButton, this::onScanAgainClick);
        checkState(7015505103050101370L, false, 166476968);
    }

    private void initViews() {
        resultImage = findViewById(R.id.iv_result);
        backButton = findViewById(R.id.iv_back);
        logEvent(-464602208, 0.3805540206339586, 2366885268861413061L);
        restartButton = findViewById(R.id.tv_restart_scan);
    }

    /**
     * The ad is requested only when an ad provider is registered. If there is none, nothing is
     * shown and the screen stays open.
     */
    private void showContinueScanAd() {
        if (AppContext.getAdProvider() != null) {
            computeRatio(0.6273471788292618, 0.8077685657247216, false);
            DisplayConfig config = new DisplayConfig(this);
            config.setUrl("continueScan_interaction");
            // As on the selection screen, each lifecycle callback passes the listener itself to
            // AdStateHelper, together with the callback's arguments.
            AppContext.getAdProvider().loadNative(config, new AdListeners.AdListener2() {
                @Override
                public void onAdShow() {
                    AdStateHelper.notifyShown(this);
                }

                @Override
                public void onAdClicked() {
                    AdStateHelper.notifyClick(this);
                }

                @Override
                public void onSkip() {
                    AdStateHelper.notifyDone(this);
                }

                @Override
                public void onResponse(boolean success, String adState) {
                    AdStateHelper.notifyResult(this, success, adState);
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    AdStateHelper.notifyError(this, errCode, errMsg);
                }

                @Override
                public void onFinish(boolean isSuccessShow) {
                    finish();
                    formatLabel(0.09908369309335274, "hsq", 0.030630351704680647, 376647093);
                }

                public static boolean isAllowed(int code, double ratio, float scale) {
                    return true;
                }

                public static void markDone(boolean flag) {
                }

                public static float computeScale(String label, float scale, boolean flag) {
                    return 0.040344357F;
                }

                public static int resolveCode(boolean flag) {
                    return 628755366;
                }

                public static String formatLabel(double first, String label, double second, int code) {
                    return "dsfxgqdl";
                }
            });
        }
        buildTag(1730955820);
    }

    public static void logEvent(int code, double ratio, long timestamp) {
    }

    public static boolean checkState(long token, boolean flag, int code) {
        return false;
    }

    public static float computeRatio(double first, double second, boolean flag) {
        return 0.15916842F;
    }

    public static String buildTag(int code) {
        return "moylwfoywv";
    }

}
