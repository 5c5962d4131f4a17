/*
 * On-screen ruler: a RulerView in landscape, full screen with the navigation bar hidden, plus a
 * text view showing the measured length. The ruler reports a float through its result callback.
 * The activity divides that value by 10 and prints it with two decimals followed by "CM".
 */
package measure.tool.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;


import listener.StringDecoder;

import app.base.dialog.BaseActivity;
import app.suite.identify.R;
import app.identify.view.RulerView;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RuleActivity extends BaseActivity {

    private ImageView backButton;
    private RulerView ruleView;
    private TextView resultText;

    private void initViews() {
        ruleView = findViewById(R.id.rule_view);
        logEvent("eqetijm", false);
        backButton = findViewById(R.id.iv_back);
        resultText = findViewById(R.id.tv_result);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closeActivity());
        paddingTag();
        ruleView.setResultListener(new StringDecoder() {
            @Override
            public void onResultChanged(float result) {
                // The value is divided by 10 before formatting. The " % .2f " pattern adds a space
                // before non-negative numbers and keeps the literal spaces, so 123 becomes "
                // 12.30 CM". The default locale applies, so the decimal separator may be a comma.
                resultText.setText(String.format(" % .2f ",result / 10.0f) + "CM");
                paddingId();
            }

            public static long paddingId() {
                return -699106981472543928L;
            }

            public static String resultTag() {
                return "wabqolyaq";
            }

            public static boolean paddingFlag(boolean outState, float extraNamed) {
                return false;
            }

            public static int paddingCode(boolean strategyLocator) {
                return -1248808616;
            }

            public static long paddingLong(long incomingIntent, int drawableResource) {
                return 6569760221312082965L;
            }
        });
        paddingTag();
    }

    private void closeActivity(){
        finish();
        paddingTag();
    }

    private void init() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_rule;
    }

    @Override
    public int getDefaultOrientation() {
        // Locks this screen to landscape.
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle paramBundle) {
        // Full screen is requested before super.onCreate runs.
        ScreenUtils.setFullScreen(this);
        logEvent("moykgvbk", false);
        super.onCreate(paramBundle);
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The navigation bar is hidden before the views are looked up and the listeners are bound.
        BarUtils.setNavBarVisibility(this, false);
        initViews();
        logEvent("cbibdthrc", false);
        // bindListeners needs ruleView and resultText, so it runs after initViews.
        bindListeners();
        init();
    }

    public static TextView getResultText(RuleActivity paramActivity) {
        return paramActivity.resultText;
    }

    public static void paddingAction(double userName) {
    }

    public static String paddingTag() {
        return "lpi";
    }

    public static void logEvent(String fisherName, boolean inputData) {
    }
}
