/*
 * TextView that sets its text through the StringDecoder methods it implements. Each setText4Base64
 * overload takes a string resource id, a plain string, or a format string with arguments, and
 * routes it through getStringById, decodeString or format before calling setText. The shorter
 * constructors pass null attributes and 0 for the style attribute and style resource, so every one
 * of them ends at the four-argument super constructor.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import app.common.StringDecoder;

/**
 * 以 Base64 方式设置文本的TextView
 *
 */
public class Base64TextView extends TextView implements StringDecoder {

    public Base64TextView(@NonNull @NotNull Context context) {
        this(context,  null);
    }

    public Base64TextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, /* defStyleAttr= */ 0);
    }

    public void setText4Base64(@StringRes int text) {
        String textString = getStringById(text);
        setText(textString);
    }

    public void setText4Base64(String text) {
        setText(decodeString(text));
    }

    public void setText4Base64(String text, Object... args) {
        setText(format(text, args));
    }

    public Base64TextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Base64TextView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
