package textutil;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

/**
 * A screen that finds its views and resources for the text helpers.
 */
public interface TextViewProvider {

    <T extends View> T findViewCompat(int viewId);

    Resources getHostResources();

    TextView setTextView(int viewId, CharSequence text);

    TextView setFormattedTextView(int viewId, String format, Object... args);

    String formatString(String format, Object... args);

    TextView setTextViewRes(int viewId, int resId);

    String selectString(boolean condition, String first, String second);

    String resolveString(String key);

    TextView setTextViewString(int viewId, String text);

    String stringOf(int resId);

    /** Shows a string resource with its styling (bold, colour spans) kept. */
    default TextView getTextViewWithStyle(int viewId, int resId) {
        return TextViewFactory.setTextView(this, viewId, getHostResources().getText(resId));
    }
}
