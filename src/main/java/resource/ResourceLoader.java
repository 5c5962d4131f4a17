/*
 * Decodes an asset file into a Bitmap using the context held by AdManager2, giving null when that
 * context is missing, the name is empty or the file cannot be opened.
 */
package resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import ads.sdk.AdManager2;

/**
 * Loads the ad mark's icons from the app's assets by name.
 */
public class ResourceLoader {
    private static final ResourceLoader INSTANCE = new ResourceLoader();

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

    public Bitmap resolveIcon(String name) {
        Context context = AdManager2.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // try-with-resources closes the stream on both paths; decodeStream itself returns null for
        // data it cannot decode.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
