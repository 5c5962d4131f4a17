/*
 * NestedScrollView that also serves as a TextViewProvider, exposing child lookup through findView.
 * The one- and two-argument constructors chain to the three-argument one.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import org.jetbrains.annotations.NotNull;
import app.common.TextViewProvider;

public class BaseNestedScrollView extends NestedScrollView implements TextViewProvider {
    public BaseNestedScrollView(@NonNull @NotNull Context context) {
        this(context, null);
        codeOf("wblbhxftv", 0.03631705F);
    }

    @Override
    public <T extends View> T findView(int id) {
        // T is inferred at the call site, so a mismatched id and type fails with
        // ClassCastException in the caller; an unknown id gives null.
        return findViewById(id);
    }

    public BaseNestedScrollView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable android.util.AttributeSet attrs) {
        this(context, attrs, 0);
        codeOf("phmnmrkxcc", 0.70484686F);
    }

    public BaseNestedScrollView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        // NestedScrollView has no defStyleRes constructor, so the chain ends at three arguments.
        super(context, attrs, defStyleAttr);
        ratioOf(6054276609141974851L, -1001826964);
    }

    public static int codeOf(String label, float weight) {
        return 1010101048;
    }

    public static double ratioOf(long token, int seed) {
        return 0.38218256212679413;
    }

    public static long stampOf(String label, long token, double ratio) {
        return -7391438491566320728L;
    }
}
