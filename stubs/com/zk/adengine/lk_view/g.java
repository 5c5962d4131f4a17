package com.zk.adengine.lk_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for the zk ad engine's image element (obfuscated name); 㞥() shows the bitmap loaded
 * from the given source (the source itself is not kept).
 */
public class g extends ImageView {
    public g(Context context) {
        super(context);
    }

    public void 㞥(String source, Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
