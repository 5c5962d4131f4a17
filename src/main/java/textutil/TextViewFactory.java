/*
 * Each variant builds its text first and funnels into setTextView, so formatting and resource
 * lookup live in StringFormatter.
 */
package textutil;

import android.widget.TextView;

/**
 * Sets text on the TextViews a provider finds; a missing view is skipped and null returned.
 */
public class TextViewFactory {

    public static TextView setTextView(TextViewProvider provider, int viewId, CharSequence text) {
        TextView textView = provider.findViewCompat(viewId);
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    public static TextView setFormattedTextView(TextViewProvider provider, int viewId, String format, Object... args) {
        return setTextView(provider, viewId, StringFormatter.formatString(provider, format, args));
    }

    public static TextView setTextViewRes(TextViewProvider provider, int viewId, int resId) {
        // The resource is read before the view is looked up, so an unknown resId throws
        // Resources.NotFoundException even when the view is missing.
        return setTextView(provider, viewId, StringFormatter.stringOf(provider, resId));
    }

    public static TextView setTextViewString(TextViewProvider provider, int viewId, String text) {
        return setTextView(provider, viewId, text);
    }
}
