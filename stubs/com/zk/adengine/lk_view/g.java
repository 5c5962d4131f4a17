package com.zk.adengine.lk_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for the zk ad engine's image element (obfuscated name); 㞥() shows the bitmap loaded
 * from the given source.
 */
public class g extends ImageView {
    private String source;

    public g(Context context) {
        super(context);
    }

    public void 㞥(String source, Bitmap bitmap) {
        this.source = source;
        setImageBitmap(bitmap);
    }
}
