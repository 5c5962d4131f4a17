package filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import vch.qfq.raise_chicken_lib.R;

/**
 * Keeps an input to at most max characters, and tells the user when some typed text did not fit.
 */
public class LengthInputFilter extends InputFilter.LengthFilter {

    private final Context context;

    public LengthInputFilter(int max, Context context) {
        super(max);
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        if (kept != null && context != null) {
            Toast.makeText(context, context.getString(R.string.shack_name_error_toast), Toast.LENGTH_SHORT).show();
        }
        return kept;
    }
}
