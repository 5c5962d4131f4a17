package com.elravo.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Noah SDK's video view: a plain empty frame. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
