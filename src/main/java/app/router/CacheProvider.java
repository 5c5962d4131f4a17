package app.router;

import android.app.Activity;

/**
 * 缓存接口
 *
 */
public interface CacheProvider extends ProviderBase {

    @Override
    String getName();

    /**
     * 预加载图片
     *
     * @param context      context
     * @param url       URL地址
     */
    void preloadImage(Activity context, String url);

    /**
     * 清除图片缓存
     *
     * @param context      context
     * @param url       URL
     */
    void clearImageCache(Activity context, String url);

    /**
     * 预加载视频
     *
     * @param context          context
     * @param url           URL
     */
    void preloadVideo(Activity context, String url);

    /**
     * 清除视频缓存
     *
     * @param context          context
     * @param videoUrl      视频URL
     */
    void clearVideoCache(Activity context, String videoUrl);

    /**
     * 缓存混合视频
     *
     * @param context      context
     * @param url       视频地址
     * @param downloadUrl 下载地址
     */
    void cacheMixVideo(Activity context, String url, String downloadUrl);

    /**
     * 播放视频
     *
     * @param context          context
     * @param videoUrl         视频地址
     */
    void playVideo(Activity context, String videoUrl);
    /**
     * 停止视频
     *
     * @param context          context
     * @param videoUrl         视频地址
     */
    void stopVideo(Activity context, String videoUrl);
}
