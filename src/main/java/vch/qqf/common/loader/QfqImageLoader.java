/*
 * Contract for loading images into views and notification remote views, and for preloading by URL,
 * implemented by the app's image layer.
 */
package vch.qqf.common.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

/**
 * 图片加载接口
 */
public interface QfqImageLoader {
    void load(ImageView targetView, int resourceId);

    /**
     * Loads into a notification's RemoteViews at the given image id.
     */
    void load(Context context, int resourceId, Notification notification, RemoteViews bigRemoteViews, int imageId, String imgUrl);

    void preload(Context context, String imgUrl, int imgSize);

    void load(ImageView targetView, Drawable drawable);

    /**
     * Placeholder and error resources are shown while loading and on failure.
     */
    void load(ImageView targetView, String url, int width, int height, int type, int placeholderResource, int errorResource);
}
