/*
 * setNumberString parses the text as a BigDecimal and runs a ValueAnimator from 0 to its float
 * value. Each frame rewrites the text as prefix, current value at the target's scale, then
 * postfix. Duration, prefix and postfix are read when setNumberString runs, so set them before it.
 */
package app.ads.popup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * A text that counts up to its number, between a prefix and a postfix, over the set duration.
 */
public class NumberTextView extends AppCompatTextView {
    /**
     * In milliseconds, passed to ValueAnimator.setDuration.
     */
    private long duration = 1000L;
    private String prefix = "";
    private String postfix = "";

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPrefixString(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix == null ? "" : postfix;
    }

    /**
     * Counts from zero up to the number, keeping its decimal places.
     */
    public void setNumberString(String number) {
        final BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            setText(prefix + number + postfix);
            return;
        }
        // A negative scale, as in "1E+3", is clamped to 0 so the value prints as a whole number.
        // For a target of "12.50" the scale is 2, so a frame value of 6.3 prints as "6.30".
        final int scale = Math.max(target.scale(), 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, target.floatValue());
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            // Going through String.valueOf gives the float's short decimal form rather than its
            // long binary expansion. ROUND_DOWN then truncates, so 12.499 shows as 12.49.
            BigDecimal value = new BigDecimal(String.valueOf(animation.getAnimatedValue()))
                    .setScale(scale, BigDecimal.ROUND_DOWN);
            setText(prefix + value.toPlainString() + postfix);
        });
        animator.start();
    }
}
