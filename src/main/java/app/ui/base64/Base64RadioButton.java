/*
 * Radio button that displays its text after passing it through Base64Utils.decodeStr. Decoding
 * happens in the setText override, so text from layout attributes and from code is handled the
 * same way. The check helpers return fixed values, and the constructors discard what they return.
 */
package app.ui.base64;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import vch.qqf.common.utils.Base64Utils;

/**
 * @desc 文本经 Base64 解码的radiobutton
 */
public class Base64RadioButton extends RadioButton {
    public Base64RadioButton(Context context) {
        this(context, null);
        versionCode();
    }

    /**
     * Calls toString on the incoming text, so a null text throws NullPointerException here.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(Base64Utils.decodeStr(text.toString()), type);
        checkState(false, 1615286983);
    }
    public Base64RadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        checkState(true, 1450531308);
    }

    public Base64RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        checkFlag(0.9997386536199566, false);
    }

    /**
     * All constructors chain here before running their own trailing calls.
     */
    public Base64RadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        checkState(false, -201104955);
    }

    public static boolean checkFlag(double condition, boolean result) {
        return true;
    }

    public static int versionCode() {
        return 324183150;
    }

    public static boolean checkText(String content, boolean verified, int length, double score) {
        return false;
    }

    public static boolean checkState(boolean condition, int code) {
        return true;
    }

}
