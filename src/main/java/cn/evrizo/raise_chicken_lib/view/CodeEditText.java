/*
 * An input field for numeric codes, capped at CODE_LENGTH characters by a LengthFilter. A
 * TextWatcher runs after each edit: it calls onTextFilled when the text is exactly CODE_LENGTH
 * long and onTextCleared at any other length. The listener is read on every change, so it can be
 * set or replaced at any time, and with none set, edits are ignored.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框: takes a numeric code of CODE_LENGTH digits and tells its listener when the code is
 * filled and when it is no longer full.
 */
public class CodeEditText extends AppCompatEditText {

    public static final int CODE_LENGTH = 4;

    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        void onTextFilled(CharSequence data, int length);

        void onTextCleared(CharSequence data, int length);
    }

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number-password variation gives a numeric keyboard and masks the digits as they are
        // typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set in XML, and the cap keeps the text at most 4 long,
        // so a pasted "123456" is cut to "1234" and reported as filled.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextFinishListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    // s is the live Editable, so a listener that keeps it sees later edits too.
                    onTextFinishListener.onTextFilled(s, s.length());
                } else {
                    // Fires on every edit that leaves the code short, not only after deleting:
                    // typing the second digit gives onTextCleared(s, 2).
                    onTextFinishListener.onTextCleared(s, s.length());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }
}
