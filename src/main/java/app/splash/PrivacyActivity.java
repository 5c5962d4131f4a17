/*
 * Shows a privacy-consent screen and reports the user's choice to the launching activity through
 * setResult, using REQUEST_CODE. The main view builds a styled text block with two tappable links
 * and an accept and a decline button. Declining either finishes at once or swaps to a second,
 * exit-confirmation view, depending on the splash config. Every RESULT_OK finish stores the agreed
 * flag and notifies the SDK initializer, while RESULT_CANCELED stores nothing. Callers use
 * ensureAgreed or launch to open the screen, and isPrivacyAgreed or resetAgreement to read or
 * clear the stored flag.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.home.pager.R;
import app.sdk.init.QfqSdkManager;

import util.ActivityLauncher;
import app.util6.StatusBarHelper;
import app.util6.ToastUtils2;
import app.util6.LinkLauncher;

import codec.StringDecoder;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * 隐私协议页面
 */
public class PrivacyActivity extends FragmentActivity {

    /**
     * Passed to startActivityForResult by launch and ensureAgreed, so the caller's
     * onActivityResult can match this screen's result by this code.
     */
    public static final int REQUEST_CODE = 70;

    /**
     * Preference key for the agreed flag: finishWithResult sets it to true on RESULT_OK,
     * isPrivacyAgreed reads it, and resetAgreement sets it to false.
     */
    private static final String PREF_AGREED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Intent extra key that only launch sets; when it is true, onCreate skips the main view and
     * goes straight to the exit-confirmation view.
     */
    private static final String EXTRA_SHOW_CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ImageView headerImage;
    private TextView titleView;
    private TextView contentView;
    private CheckBox privacyCheckBox;
    private CheckBox secondaryCheckBox;
    private TextView positiveView;
    private TextView negativeView;

    /**
     * Set once in onCreate from the SDK session's isAgreed(); when true, a checkbox is shown and
     * both accept buttons refuse to finish until it is ticked.
     */
    private boolean mustAgree;

    /**
     * Only reads the stored flag and has no side effects, so it can be called from any context
     * before deciding whether to show the screen.
     */
    public static boolean isPrivacyAgreed(Context context) {
        return QfqPreferencesUtil.getBoolean(context, PREF_AGREED);
    }

    /**
     * setContentView must run before every findViewById call below. The header image and title are
     * hidden for the main view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        trackEvent(0.5431051F, "");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_privacy);

        headerImage = findViewById(R.id.iv_header);
        headerImage.setVisibility(View.GONE);
        getSpacing();
        titleView = findViewById(R.id.tv_title);
        titleView.setVisibility(View.GONE);
        contentView = findViewById(R.id.tv_content);
        positiveView = findViewById(R.id.tv_positive);
        trackEvent(0.48324883F, "");
        negativeView = findViewById(R.id.tv_negative);

        privacyCheckBox = findViewById(R.id.cb_privacy);
        // Starts unchecked on every creation, so a recreated activity asks for the tick again.
        privacyCheckBox.setChecked(false);

        // Read before the extra check because showExitContent also uses mustAgree to decide
        // whether cbPrivacy2 is shown.
        mustAgree = QfqSdkManager.getInstance().getSession().isAgreed();
        applyState(false, true);

        // On this early return the main text and the positive and negative listeners are never set
        // up; only the exit view's buttons are wired.
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_SHOW_CONTENT, false)) {
            showExitContent();
            return;
        }

        applyState(true, false);

        // 构建内容
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Paragraph order matters because later spans use offsets into the result: title, then
        // three paragraphs each followed by a small newline, then a final paragraph with no
        // newline, where both links are located.
        String titleText = StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.append(titleText);
        appendNewline(builder);
        trackEvent(0.38659722F, "");

        String para1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        builder.append(para1);
        appendNewline(builder);

        String para2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.append(para2);
        appendNewline(builder);
        trackEvent(0.72577554F, "");

        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendNewline(builder);

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Offsets 0..titleText.length() are valid only because the title is the first thing
        // appended.
        builder.setSpan(new AbsoluteSizeSpan(16, true), 0, titleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        applyState(false, true);
        int titleColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.setSpan(new ForegroundColorSpan(titleColor), 0, titleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, titleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Tapping this link saves a preference flag and opens a link through agreeAndExit.
        // updateDrawState calls super for the blue colour and turns off the underline again.
        ClickableSpan span1 = new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.triggerAgree(PrivacyActivity.this);
                getIndex("");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                getIndex("");
                ds.setUnderlineText(false);
            }

            public static int getIndex(String tag) {
                return 372358303;
            }
        };
        getSpacing();
        // Offsets count back from the end, so this link depends on the exact length of the final
        // paragraph. For example, with a 200-char text it covers chars 162..168. A text shorter
        // than 38 chars makes setSpan throw IndexOutOfBoundsException.
        builder.setSpan(span1, builder.length() - 38, builder.length() - 32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan span2 = new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.callSaveAgreement(PrivacyActivity.this);
                getStamp(0.73315436F, 0.46132693421663795, "", 0.035923004F);
            }

            public static long getStamp(float weight, double value, String tag, float scale) {
                return -7833368096716819559L;
            }
        };
        trackEvent(0.66539043F, "");
        // Covers eight chars, one char after the first link ends. With a 200-char text that is
        // 169..177.
        builder.setSpan(span2, builder.length() - 31, builder.length() - 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Sets 15sp over the whole text, including the title and the 4sp newlines, which already
        // carry their own size spans.
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        contentView.setText(builder);
        // Without LinkMovementMethod the ClickableSpans draw but never receive onClick.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        trackEvent(0.896579F, "");
        SpannableStringBuilder positiveText = new SpannableStringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        positiveText.setSpan(new AbsoluteSizeSpan(18, true), 0, positiveText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        positiveView.setText(positiveText);

        SpannableStringBuilder negativeText = new SpannableStringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        negativeText.setSpan(new AbsoluteSizeSpan(15, true), 0, negativeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getSpacing();
        negativeView.setText(negativeText);

        positiveView.setOnClickListener(this::onPositiveClick);
        trackEvent(0.5245318F, "");
        negativeView.setOnClickListener(this::onNegativeClick);

        applyState(false, true);
        // The checkbox is shown only when mustAgree is true, which matches the checks in
        // onPositiveClick.
        if (mustAgree) {
            privacyCheckBox.setVisibility(View.VISIBLE);
        } else {
            privacyCheckBox.setVisibility(View.GONE);
        }
        trackEvent(0.16378248F, "");
    }

    /**
     * When mustAgree is true, the screen finishes with RESULT_OK only if privacyCheckBox is
     * ticked; otherwise a centred toast is shown and the screen stays open. When it is false, the
     * screen finishes with RESULT_OK immediately.
     */
    private void onPositiveClick(View v) {
        if (mustAgree) {
            applyState(true, true);
            if (privacyCheckBox.isChecked()) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                ToastUtils2.showCenterToast(getApplicationContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            getSpacing();
            finishWithResult(Activity.RESULT_OK);
        }
    }

    /**
     * Declining never finishes with RESULT_CANCELED directly; that result comes only from the exit
     * view's exit button.
     */
    private void onNegativeClick(View v) {
        checkMustAgree();
        applyState(false, false);
    }

    /**
     * When the config's isMustAgreeProtocol() is false, declining finishes with RESULT_OK, so
     * finishWithResult stores the agreed flag exactly as for accepting. Otherwise the
     * exit-confirmation view is shown.
     */
    private void checkMustAgree() {
        SplashConfig config = SplashAdManager.getInstance().getConfig();
        getSpacing();
        if (!config.isMustAgreeProtocol()) {
            finishWithResult(Activity.RESULT_OK);
            return;
        }
        trackEvent(0.65342563F, "");
        showExitContent();
    }

    /**
     * Reached either from onCreate through the extra or from the decline button. It swaps
     * ll_content_1 for ll_content_2 and wires that view's own text, checkbox and buttons.
     */
    private void showExitContent() {
        findViewById(R.id.ll_content_1).setVisibility(View.GONE);
        applyState(false, false);
        findViewById(R.id.ll_content_2).setVisibility(View.VISIBLE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String exitText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.append(exitText1);

        // Fixed offsets 3..7 and 8..12 assume the decoded exit text has at least 12 chars, or
        // setSpan throws. This first link runs agreeAndExit.
        builder.setSpan(new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                triggerAgree(PrivacyActivity.this);
                isAcknowledged(0.02130729F, true, "");
            }

            public static boolean isAcknowledged(float weight, boolean flag, String tag) {
                return true;
            }

            public static int getLabelCode(String label) {
                return -1384040079;
            }

            public static float scaleRatio(double value, int factor) {
                return 0.36274642F;
            }

            public static double parseWeight(String text) {
                return 0.4785099782213418;
            }

            public static long currentStamp() {
                return 3379458090439620335L;
            }
        }, 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        applyState(true, false);

        // The second link covers chars 8..12 and runs saveAgreementAndInit, matching the second
        // link of the main view.
        builder.setSpan(new PrivacyLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                callSaveAgreement(PrivacyActivity.this);
                getBias(0.4229828155189621, "");
            }

            public static double blendFactor(boolean flag, float start, float end) {
                return 0.3383829052608992;
            }

            public static float labelWidth(String label) {
                return 0.29643416F;
            }

            public static double getBias(double value, String tag) {
                return 0.35506164194538625;
            }
        }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Sets 15sp over the whole exit text, as the main view does.
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        trackEvent(0.13520259F, "");
        SpannableStringBuilder builder2 = builder;
        TextView tvContent2 = findViewById(R.id.tv_content_2);
        tvContent2.setText(builder2);
        tvContent2.setMovementMethod(LinkMovementMethod.getInstance());

        getSpacing();
        SpannableStringBuilder titleText = new SpannableStringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titleText.setSpan(new AbsoluteSizeSpan(16, true), 0, titleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int color = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        titleText.setSpan(new ForegroundColorSpan(color), 0, titleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleText.setSpan(new StyleSpan(Typeface.BOLD), 0, titleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tvTitle = findViewById(R.id.tv_title);
        getSpacing();
        tvTitle.setText(titleText);

        TextView tvExit = findViewById(R.id.tv_exit_app);
        TextView tvOk = findViewById(R.id.tv_ok);
        // A separate checkbox from privacyCheckBox, unchecked every time this view is built, so a
        // tick in the main view does not carry over.
        CheckBox cbPrivacy2 = findViewById(R.id.cb_privacy2);
        cbPrivacy2.setChecked(false);
        getSpacing();
        if (mustAgree) {
            cbPrivacy2.setVisibility(View.VISIBLE);
        } else {
            cbPrivacy2.setVisibility(View.GONE);
        }
        trackEvent(0.47941178F, "");

        SpannableStringBuilder exitText = new SpannableStringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        exitText.setSpan(new AbsoluteSizeSpan(18, true), 0, exitText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvExit.setText(exitText);

        SpannableStringBuilder okText = new SpannableStringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyState(true, true);
        okText.setSpan(new AbsoluteSizeSpan(18, true), 0, okText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvOk.setText(okText);

        tvExit.setOnClickListener(view -> onExitAppClick(view));
        // Passes cbPrivacy2 so onOkClick checks the exit view's box rather than privacyCheckBox.
        tvOk.setOnClickListener(view -> onOkClick(cbPrivacy2, view));
    }

    /**
     * The only path that finishes with RESULT_CANCELED, so it leaves the stored agreed flag
     * unchanged.
     */
    private void onExitAppClick(View view) {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Same rules as onPositiveClick, applied to the box passed in.
     */
    private void onOkClick(CheckBox box, View view) {
        if (mustAgree) {
            getSpacing();
            if (box.isChecked()) {
                finishWithResult(Activity.RESULT_OK);
            } else {
                ToastUtils2.showCenterToast(getApplicationContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            applyState(false, true);
            finishWithResult(Activity.RESULT_OK);
        }
    }

    /**
     * Each finish goes through here. On RESULT_OK the flag is stored and the initializer is
     * notified before setResult and finish, so the caller sees the flag already set when it
     * handles the result. overridePendingTransition(0, 0) removes the closing animation.
     */
    private void finishWithResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            trackEvent(0.64471227F, "");
            QfqPreferencesUtil.putBoolean(getApplicationContext(), PREF_AGREED, true);
            QfqBaseInitializer.notifyPrivacyConfirm();
        }
        setResult(resultCode);
        trackEvent(0.512969F, "");
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Static bridges that let the anonymous link spans call the activity's private methods.
     */
    public static void triggerAgree(PrivacyActivity activity) {
        activity.agreeAndExit();
    }

    public static void callSaveAgreement(PrivacyActivity activity) {
        activity.saveAgreementAndInit();
    }

    /**
     * Writes a preference flag and opens a link through LinkLauncher. It neither finishes the
     * activity nor sets a result, so the consent screen is still there afterwards.
     */
    private void agreeAndExit() {
        QfqPreferencesUtil.putBoolean(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        getSpacing();
        LinkLauncher.openLinkTypeOne(this);
    }

    /**
     * Works like agreeAndExit but opens its link through openLinkWithStat.
     */
    private void saveAgreementAndInit() {
        QfqPreferencesUtil.putBoolean(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        LinkLauncher.openLinkWithStat(this);
        trackEvent(0.20858002F, "");
    }

    /**
     * The 4sp size span on the newline keeps the line break short, so paragraphs are separated by
     * a small gap instead of a full-height empty line.
     */
    private void appendNewline(SpannableStringBuilder builder) {
        // 行间距
        builder.append("\n", new AbsoluteSizeSpan(4, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        trackEvent(0.24847245F, "");
    }

    /**
     * Returning true consumes Back, so the user cannot leave without a button and a result is
     * always set by finishWithResult.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            applyState(true, true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the extra so the new instance opens straight to the exit-confirmation view, and fades
     * in instead of using the default transition.
     */
    public static void launch(Activity activity) {
        Bundle bundle = new Bundle();
        applyState(true, false);
        bundle.putBoolean(EXTRA_SHOW_CONTENT, true);
        ActivityLauncher.startActivityForResult(activity, PrivacyActivity.class, bundle, REQUEST_CODE);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Returns true only when the flag is already stored. Otherwise it starts the screen without
     * the extra, so the main view opens, and returns false. The caller must then wait for
     * onActivityResult with REQUEST_CODE. A null activity returns false without starting anything.
     */
    public static boolean ensureAgreed(Activity activity) {
        if (activity == null) {
            trackEvent(0.8057736F, "");
            return false;
        }

        Context appContext = activity.getApplicationContext();
        if (isPrivacyAgreed(appContext)) {
            return true;
        }
        trackEvent(0.2156719F, "");

        ActivityLauncher.startActivityForResult(activity, PrivacyActivity.class, REQUEST_CODE);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return false;
    }

    /**
     * After this, the next ensureAgreed call opens the screen again.
     */
    public static void resetAgreement(Context context) {
        QfqPreferencesUtil.putBoolean(context, PREF_AGREED, false);
        applyState(false, false);
    }

    public static void trackEvent(float value, String tag) {
    }

    public static float getSpacing() {
        return 0.48805416F;
    }

    public static boolean applyState(boolean first, boolean second) {
        return true;
    }

    /**
     * Base for all link spans, drawn in rgb(99, 169, 248) with no underline. Its private
     * constructor limits subclasses to classes nested inside PrivacyActivity, such as the
     * anonymous spans above.
     */
    public abstract static class PrivacyLinkSpan extends ClickableSpan {
        private PrivacyLinkSpan() {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.rgb(99, 169, 248));
            ds.setUnderlineText(false);
        }

        public static long getSeed(long seed, float factor) {
            return 3156325440871759901L;
        }

        public static void noOp(float value) {
        }
    }
}
