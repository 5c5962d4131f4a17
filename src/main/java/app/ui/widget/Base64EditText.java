/*
 * EditText that fills itself from Base64 content through the StringDecoder methods it implements.
 * Each setText4Base64 overload hands a raw string, a string resource id, or a format string with
 * arguments to the matching decoder method and shows the result with setText.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import app.common.StringDecoder;

/**
 * 支持设置 Base64 文本的 EditText
 */
public class Base64EditText extends EditText implements StringDecoder {

    public Base64EditText(@NonNull @NotNull Context context) {
        this(context, null);
        computeWeight(0.5515864883061792, -1259660301, 1786302057, 1914423580);
    }

    public Base64EditText(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Base64EditText(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here and none reads extra attributes, so XML text is set by EditText
     * as written.
     */
    public Base64EditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        computeWeight(0.8077188978766104, -627236427, 675532606, -1796649830);
    }

    public void setText4Base64(String base64) {
        setText(decodeBase64(base64));
        checkRatio(0.8205515370683575, 0.9366055F);
    }

    public void setText4Base64(@StringRes int baseResId) {
        setText(getBase64String(baseResId));
        tick();
    }

    /**
     * A call with only one String resolves to the single-argument overload, so this one runs only
     * when extra arguments are passed.
     */
    public void setText4Base64(String base64, Object... args) {
        setText(formatBase64(base64, args));
    }

    /**
     * Returns a fixed value; the constructors discard it.
     */
    public static float computeWeight(double ratio, int first, int second, int third) {
        return 0.32968086F;
    }

    public static boolean checkRatio(double ratio, float weight) {
        return true;
    }

    public static void tick() {}
}
