/*
 * A text view that always reports itself as focused, so its marquee scrolling keeps running while
 * another view holds the real focus.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

/**
 * 跑马灯效果的文本
 */

public class MarqueeTextView extends AppCompatTextView {

    /**
     * The shorter constructors delegate to the three-argument one with a null attribute set and a
     * default style of 0.
     */
    public MarqueeTextView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public MarqueeTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //始终视为已获得焦点，使跑马灯持续滚动
    @Override
    public boolean isFocused() {
        return true;
    }
}
