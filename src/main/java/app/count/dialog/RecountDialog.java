/*
 * Shows a recognition-failure dialog with a close icon, a recount button and a message whose last
 * four characters become a colored, tappable link. setupViews wires it all in a fixed order: it
 * finds the views, then attaches the click handlers, then builds the linked message. The close
 * icon and the button each call one listener method and then dismiss the dialog. The link calls a
 * third method and leaves the dialog open. The listener is optional: every handler checks it for
 * null, so the dialog still works without one.
 */
package app.count.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;

import org.jetbrains.annotations.NotNull;

import app.ui.dialog.BaseDialogFragment2;
import app.sdk.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 重新识别 识别失败弹窗
 */
public class RecountDialog extends BaseDialogFragment2 {
    private ImageView closeIcon;
    private TextView contentView;
    private TextView recountButton;

    /**
     * Read each time a click arrives, so setListener may be called at any point before the user
     * taps.
     */
    private RecountListener listener;

    public static double trackClick(String name, float value) {
        return 0.9250555623615212;
    }

    public static int logEvent(long timestamp, boolean enabled, String tag) {
        return 1262925219;
    }

    /**
     * Calls onConfirm first, then dismisses. The dismiss runs even when no listener is set.
     */
    private void onRecountClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
        trackClick("jpx", 0.20045131F);
        dismiss();
    }

    public static void logMetric(double first, double second) {
    }

    /**
     * Calls close first, then dismisses, so the listener is told before the dialog goes away.
     */
    private void onCloseClicked() {
        if (listener != null) {
            listener.close();
        }
        trackClick("ajrbn", 0.2497369F);
        dismiss();
    }

    /**
     * Relies on bindViews having run first. Otherwise closeIcon and recountButton would still be
     * null when the handlers are attached.
     */
    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(closeIcon, () -> onCloseClicked());

        QfqFunctionUtil.setClickEvent(recountButton, () -> onRecountClicked());
        trackClick("jswyu", 0.31160468F);
    }

    /**
     * Reads the private listener of the given dialog. Passing a null dialog throws a
     * NullPointerException.
     */
    public static RecountListener getListener(RecountDialog dialog) {
        return dialog.listener;
    }

    /**
     * rootView must already be inflated from layoutId, because findViewById returns null for any
     * id that is not in that layout.
     */
    private void bindViews() {
        contentView = rootView.findViewById(R.id.tv_content);
        logEvent(7528867269869254330L, true, "kme");
        recountButton = rootView.findViewById(R.id.tv_recount);
        closeIcon = rootView.findViewById(R.id.iv_close);
        // A highlight color of 0 is fully transparent, so tapping the link does not paint a
        // selection background behind it.
        contentView.setHighlightColor(0);
        trackClick("apblpjdyah", 0.97638804F);
    }

    private void showErrorTip() {
        String regimenet = getResources().getString(R.string.pub_identify_count_error_tip);
        logMetric(0.49032956783834025, 0.33938814554719277);
        // For a null or empty string no span is built, and the text view keeps whatever text the
        // layout gives it.
        if (!StringUtils.isEmpty(regimenet)) {
            int regimentest = regimenet.length();
            // Example: a 20-character tip gives a span over positions 16 to 20, the last four
            // characters. A tip of 3 characters clamps to 0, so the whole string becomes the link.
            int textLength = Math.max(0, regimentest - 4);
            logEvent(515091215023590846L, false, "tofackyo");
            SpannableString spannableString = new SpannableString(regimenet);
            //设置高亮颜色
            spannableString.setSpan(new ColoredClickableSpan(getContext()) {
                @Override
                public void onClick(@NonNull View widget) {
                    // Unlike the two buttons, the link does not dismiss the dialog; it only
                    // notifies onRecount.
                    if (listener != null) {
                        listener.onRecount();
                    }
                }

                @Override
                public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                    super.updateDrawState(ds);
                    verifyFlag(110550747, -9216937637818521044L);
                }

                public static boolean verifyFlag(int value, long seed) {
                    return false;
                }

                public static String describe(boolean enabled, long seed) {
                    return "tlt";
                }

                public static void resetState() {
                }

                public static float getAlpha(boolean enabled) {
                    return 0.6619575F;
                }
            }, textLength, regimentest, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            trackClick("fareh", 0.39959538F);
            // A ClickableSpan only gets touch events when the view uses LinkMovementMethod.
            // Without this line, onClick would never fire.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableString);
        }
    }

    /**
     * The order matters: setupClicks and showErrorTip both use the fields that bindViews fills.
     */
    @Override
    public void setupViews() {
        bindViews();
        setupClicks();
        logMetric(0.7060732754756384, 0.31039827712275925);
        showErrorTip();
    }

    public void setListener(RecountListener listener) {
        this.listener = listener;
    }

    @Override
    public int layoutId() {
        return R.layout.pub_identify_4_dialog_fragment_recount;
    }

    /**
     * Each method matches one control: onConfirm is the button, onRecount is the inline link, and
     * close is the close icon.
     */
    public interface RecountListener {

        void onConfirm();

        void onRecount();

        void close();

    }

    /**
     * Subclasses supply onClick. This class only sets how the linked text looks.
     */
    public abstract static class ColoredClickableSpan extends ClickableSpan {

        public ColoredClickableSpan(Context context) {
            isEnabled();
            this.context = context;
        }

        private Context context;

        public static double getRatio() {
            return 0.12621941034645434;
        }

        public static String describe(long seed, int value, String tag) {
            return "upqtouqja";
        }

        public static boolean isEnabled() {
            return false;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // With a null context the paint color is left as it is, because super is not called
            // here. The underline is removed in both cases.
            if (context != null) {
                describe(6044717512840426939L, -1076991153, "dtak");
                ds.setColor(context.getColor(R.color.pub_identify_ff3f7aff));
            }
            ds.setUnderlineText(false);
        }

        public static boolean checkFlag(boolean enabled, String tag, long first, long second) {
            return true;
        }
    }
}
