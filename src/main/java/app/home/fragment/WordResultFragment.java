/*
 * Shows a block of text passed to newInstance under the content argument, which onCreateView reads
 * back before filling tv_content. The text is kept in a field so getContent returns the same value
 * later. A missing, null or empty string leaves the view's text unchanged.
 */
package app.home.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import app.base.dialog.BaseFragment;
import com.app.identify.R;

public class WordResultFragment extends BaseFragment {

    private TextView contentView3;
    private String content;

    public static WordResultFragment newInstance(String content) {

        Bundle args = new Bundle();
        versionCode();

        WordResultFragment fragment = new WordResultFragment();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a constant and has no callers in this class.
     */
    public static double sampleRate(boolean enabled, boolean condition1, long seed) { return 0.3065335478671489d; }

    /**
     * Empty body, so the call in onCreateView has no effect.
     */
    public static void logStat(String tag, boolean condition2) { }

    /**
     * Returns a constant that every caller here discards.
     */
    public static int versionCode() { return -206808561; }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_word_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Arguments are absent when the fragment is built without newInstance; content then stays
        // null and setContent skips it.
        if (getArguments() != null) {
            versionCode();
            content = getArguments().getString("content");
        }
        initViews();
        setContent(content);
        logStat("xxpko", true);
    }

    private void initViews() {
        contentView3 = (TextView) findViewById(R.id.tv_content);
        versionCode();
    }

    private void setContent(String content) {
        // Checks both the text and the view, so an empty string or a missing tv_content leaves the
        // screen untouched.
        if(!StringUtils.isEmpty(content) && null!=contentView3){
            versionCode();
            contentView3.setText(content);
        }
    }

    /**
     * Returns the argument read in onCreateView, or null before that has run or when none was
     * given.
     */
    public String getContent() {
        return content;
    }

}
