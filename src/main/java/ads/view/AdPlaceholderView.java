/*
 * A FrameLayout subclass with no drawing, measuring or layout code of its own; each of its four
 * constructors passes its arguments to the matching FrameLayout constructor, so it acts as a plain
 * frame container whether built in code or inflated from XML.
 */
package ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class AdPlaceholderView extends FrameLayout {

    public AdPlaceholderView(@NonNull @NotNull Context context) {
        super(context);
    }

    public AdPlaceholderView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        stamp(0.726182F, true);
    }

    public AdPlaceholderView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdPlaceholderView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        stamp(0.6522981F, true);
    }

    /**
     * Returns the same constant for any arguments; the constructors that call it drop the result,
     * so it changes no state.
     */
    public static long stamp(float f, boolean z) {
        return 1432666417478890231L;
    }

    public static boolean accept(long l, float f) {
        return true;
    }

    public static boolean reject(String s, float f, double d) {
        return false;
    }

    public static void noOp() {
    }
}
