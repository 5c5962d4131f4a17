package com.zk.adengine.lk_view;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the zk ad engine's text element (obfuscated name); c() sets its text.
 */
public class m extends TextView {
    public m(Context context) {
        super(context);
    }

    public void c(String text) {
        setText(text);
    }
}
