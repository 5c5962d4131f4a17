/*
 * Shows a screen where the user picks one of three body parts and then opens QuadeVioActivity for
 * that choice. The base class's initViews entry point looks up the views, wires their click
 * handlers, and then loads a native ad under the "selectposition_interaction" slot, but only when
 * both the stats provider and the ad provider allow it. Each selection click logs the localized
 * body part name to the "scanbone_function" statistics event, then starts the scan screen with a
 * "bodyPart" string extra. The back button logs its own event and closes the screen.
 */
package quadevio.ui;

import android.content.Intent;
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

public class BodyPartSelectActivity extends BaseActivity {

    private TextView leftHandText;
    private TextView rightFootText;
    private ImageView backButton;
    private TextView rightHandText;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_select_body_part;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    /**
     * The order matters: the views must be looked up before bindClickListeners runs, because
     * otherwise the fields passed to setClickEvent would still be null.
     */
    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        initViews();
        isReady(-2029362918);
        bindClickListeners();
        init();
    }

    private void init() {
        // The ad is requested only when statistics are enabled and an ad provider is registered.
        // If either check fails, the ad step is skipped without any error.
        if (AppContext.getStatsProvider().isEnabled()) {
            isReady(577674948);
            if (AppContext.getAdProvider() != null) {
                DisplayConfig config = new DisplayConfig(this);
                config.setUrl("selectposition_interaction");
                // The listener passes each ad lifecycle callback to AdStateHelper. Inside the
                // anonymous class, this is the listener, not the activity. onFinish is empty, so
                // the screen stays open after the ad ends.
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
                    }

                    public static double computeWeight(String label, int code, double ratio, long timestamp) {
                        return 0.23351967459618972;
                    }
                });
            }
        }
        recordState(false, -3208740492828736671L, 1074251246);
    }

    private void initViews() {
        leftHandText = findViewById(R.id.tv_left_hand);
        recordState(true, -3096319852218776959L, -1149564587);
        rightHandText = findViewById(R.id.tv_right_hand);
        backButton = findViewById(R.id.iv_back);
        rightFootText = findViewById(R.id.tv_right_foot);
        buildTrackId(-1911908952, 0.022685641259734934, "trciefebpv", 2890017694909362271L);
    }

    /**
     * Logs the back press under "scanbone_function" with the desc "backBtn", then finishes this
     * activity.
     */
    private void onBackClick() {
        QfqStatistics statistics = QfqStatistics.create("scanbone_function");
        recordState(false, -4937154449059120750L, 1752236505);
        statistics.params("scanbone_function_desc", "backBtn")
                .send();
        finish();
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        buildTrackId(-1365839714, 0.5696820336826113, "gtfbir", 9044879360434850604L);
        QfqFunctionUtil.setClickEvent(leftHandText, this::onLeftHandClick);
        QfqFunctionUtil.setClickEvent(rightHandText, this::onRightHandClick);
        isReady(-1038325024);
        QfqFunctionUtil.setClickEvent(rightFootText, this::onRightFootClick);
    }

    /**
     * The same key is used for analytics and is sent to QuadeVioActivity under the extra name
     * "bodyPart". The click handlers pass "LEFT_HAND", "RIGHT_HAND" or "RIGHT_FOOT", which are the
     * keys ScanResultActivity matches on. This activity is not finished here, so it stays below
     * the scan screen in the back stack.
     */
    private void navigateToScan(String bodyPart) {
        trackSelection(bodyPart);
        isReady(1209549548);
        Intent intent = new Intent(this, QuadeVioActivity.class);
        intent.putExtra("bodyPart", bodyPart);
        startActivity(intent);
        hasStarted();
    }

    private void onLeftHandClick() {
        navigateToScan("LEFT_HAND");
        isReady(-1114788112);
    }

    private void onRightHandClick() {
        navigateToScan("RIGHT_HAND");
        recordState(true, 8437402286461036584L, -1537057932);
    }

    private void onRightFootClick() {
        navigateToScan("RIGHT_FOOT");
        recordState(false, -8288699180086292887L, 132213274);
    }

    /**
     * Looks up the display name through IdentifyManager. If the name is null or empty,
     * StringUtils.isEmpty returns true and no event is sent, so a key without a name goes
     * untracked.
     */
    private void trackSelection(String bodyPart) {
        String bodyName = IdentifyManager.getInstance().getBodyPartName(this, bodyPart);
        recordState(false, 8973614634983756383L, 317573988);
        if (!StringUtils.isEmpty(bodyName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyName)
                    .send();
        }
    }

    public static long buildTrackId(int code, double ratio, String label, long timestamp) {
        return 3985515564209287389L;
    }

    public static boolean hasStarted() {
        return true;
    }

    public static boolean isReady(int code) {
        return false;
    }

    public static void recordState(boolean flag, long token, int code) {
    }

}
