/*
 * Static front for one QfqImageLoader, an ImageLoaderImpl built when the class loads. Both load
 * overloads end in its seven-argument load, and a null ImageView stops before the loader is
 * reached.
 */
package vch.qqf.common.utils;

import android.widget.ImageView;

import ad.loader.ImageLoaderImpl;

import vch.qqf.common.loader.QfqImageLoader;

/**
 * 图片加载工具，交给应用的图片加载实现
 */
public class QfqImageUtil {
    private static final QfqImageLoader imageLoader = new ImageLoaderImpl();

    public static void load(ImageView imageView, String url) {
        // Passes 0 for width, height and both resources, so what a zero means is up to the loader.
        load(imageView, url, 0, 0, 0, 0);
    }

    public static void load(ImageView imageView, String url, int width, int height, int placeholderResource, int errorResource) {
        if (imageView == null) {
            return;
        }
        // The fifth loader argument is always 0 here, and callers of this class have no way to set
        // it.
        imageLoader.load(imageView, url, width, height, 0, placeholderResource, errorResource);
    }
}
