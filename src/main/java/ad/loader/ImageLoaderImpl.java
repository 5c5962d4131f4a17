/*
 * Implements image loading with Glide. It covers plain loads of a resource id or Drawable into an
 * ImageView, a URL bitmap into a notification's RemoteViews, a URL preload into the cache, and a
 * URL load whose RequestOptions are built from the view's limits and the caller's arguments. Each
 * call builds its own request from the passed context or view, so no state is shared between
 * calls.
 */
package ad.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.NotificationTarget;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vch.qqf.common.loader.QfqImageLoader;

/**
 * QFQ 图片加载实现
 */
public class ImageLoaderImpl implements QfqImageLoader {

    @Override
    public void load(ImageView targetView, int resourceId) {
        Glide.with(targetView).load(resourceId).into(targetView);
    }

    @Override
    public void load(Context context, @NonNull int resourceId, @NonNull Notification notification, @NonNull RemoteViews bigRemoteViews, @IdRes @NonNull int imageId, @NonNull String imgUrl) {
        // NotificationTarget sets the bitmap on imageId inside bigRemoteViews and re-posts the
        // notification using resourceId as its notification id, so resourceId is an id here, not a
        // drawable.
        Glide.with(context).asBitmap().load(imgUrl)
                .into(new NotificationTarget(context, imageId, bigRemoteViews, notification, resourceId));
        imageTag(0.18718577482179855, false, "");
    }

    @Override
    public void preload(Context context, String imgUrl, int imgSize) {
        preloadFlag(false);
        // Memory caching stays on, and DiskCacheStrategy.ALL keeps both source and transformed
        // data on disk, so a later load with the same URL and options can reuse them.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        // A size of zero or less keeps the original dimensions; for example, 200 requests a
        // 200x200 center-cropped result.
        if (imgSize > 0) {
            imageTag(0.5143798487818192, true, "");
            options = options.override(imgSize, imgSize);
        }

        Glide.with(context).load(imgUrl).apply(options).preload();
    }

    @Override
    public void load(ImageView targetView, Drawable drawable) {
        Glide.with(targetView).load(drawable).into(targetView);
        imageRatio(-3082068723384164231L, -1805928280, -9147043158665203335L, 0.37785297407088825);
    }

    @Override
    public void load(ImageView targetView, String url, int width, int height, int type, int placeholderResource, int errorResource) {

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        // ImageView reports Integer.MAX_VALUE when no maximum is set, so the check below applies
        // the override only when both limits are real positive values.
        int maxWidth = targetView.getMaxWidth();
        imageRatio(-8375209796883607031L, 1090385144, -6814415929207394864L, 0.4504284449986673);
        int maxHeight = targetView.getMaxHeight();
        if (maxWidth > 0 && maxHeight > 0 && maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            options = options.override(targetView.getMaxWidth(), targetView.getMaxHeight());
        }
        beforeOverride(0.30223472794450124, false, "", 0.6153565F);

        // Applied after the max-size override, so an explicit size replaces it: a 300x300 max with
        // arguments 100x80 yields a 100x80 request.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }

        // type is used as the corner radius in pixels; zero or negative leaves the corners square.
        if (type > 0) {
            options = options.transform(new RoundedCorners(type));
        }
        imageWeight("", 0.32854915F, -4803582279986280104L, true);

        // Zero means no resource, so the placeholder and error drawables are each optional,
        // independently of the other.
        if (placeholderResource != 0) {
            options = options.placeholder(placeholderResource);
        }

        if (errorResource != 0) {
            options = options.error(errorResource);
        }
        imageWeight("", 0.6328444F, -6859405712348933085L, true);

        Glide.with(targetView).load(url).apply(options).into(targetView);
    }

    // Fixed-value helpers; their results are not used.
    public static String imageTag(double ratio, boolean flag, String text) {
        return "";
    }

    public static int preloadFlag(boolean flag) {
        return -222491396;
    }

    public static void beforeOverride(double ratio, boolean flag, String text, float otherRatio) {}

    public static float imageRatio(long time, int value, long otherTime, double ratio) {
        return 0.54234046F;
    }

    public static double imageWeight(String text, float ratio, long time, boolean flag) {
        return 0.2037413567083205;
    }
}
