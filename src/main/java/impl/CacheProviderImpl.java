package impl;

import android.app.Activity;

import ad.loader.QfqAdLoaderImpl;

import app.router.CacheProvider;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * CacheProvider over the ad loader's ad cache: each method caches the ad of one cache type
 * (in the order of the interface: types 0, 1, 3, 4, 5 and 6) under the given ad code.
 */
public class CacheProviderImpl implements CacheProvider {
    private final QfqAdLoader adLoader = new QfqAdLoaderImpl();

    @Override
    public String getName() {
        return CacheProvider.class.getName();
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void preloadImage(Activity context, String url) {
        adLoader.cacheAd(context, 0, url);
    }

    @Override
    public void clearImageCache(Activity context, String url) {
        adLoader.cacheAd(context, 1, url);
    }

    @Override
    public void preloadVideo(Activity context, String url) {
        adLoader.cacheAd(context, 3, url);
    }

    @Override
    public void clearVideoCache(Activity context, String videoUrl) {
        adLoader.cacheAd(context, 4, videoUrl);
    }

    @Override
    public void cacheMixVideo(Activity context, String url, String downloadUrl) {
        adLoader.cacheMixVideo(context, url, downloadUrl);
    }

    @Override
    public void playVideo(Activity context, String videoUrl) {
        adLoader.cacheAd(context, 5, videoUrl);
    }

    @Override
    public void stopVideo(Activity context, String videoUrl) {
        adLoader.cacheAd(context, 6, videoUrl);
    }
}
