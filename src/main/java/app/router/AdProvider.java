package app.router;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads6.AdListeners;
import app.ads6.MessageListener;
import app.reward.popup.DisplayConfig;
import app.reward.popup.PopupConfig;

/**
 * 广告服务接口
 *
 */
public interface AdProvider extends ProviderBase {

    @Override
    String getName();

    /**
     * 加载横幅
     *
     * @param text     文本
     * @param listener 监听器
     */
    void loadBanner(DisplayConfig text, AdListeners.BannerAdListener listener);

    /**
     * 显示横幅
     *
     * @param text    文本
     * @param context 上下文
     */
    void showBanner(DisplayConfig text, AdListeners.FullScreenAdListener context);

    /**
     * 加载插屏广告
     *
     * @param context          context
     * @param limit            limit
     */
    void loadInterstitial(DisplayConfig context, AdListeners.RewardVideoListener limit);

    /**
     * 显示插屏
     *
     * @param text  文本
     * @param limit 限制
     */
    void showInterstitial(DisplayConfig text, AdListeners.RewardVideoListener limit);

    /**
     * 销毁广告
     *
     * @param text 文本
     */
    void destroy(DisplayConfig text);

    /**
     * 加载开屏广告
     *
     * @param limit    限制
     * @param listener 监听器
     */
    void loadSplash(DisplayConfig limit, AdListeners.RewardVideoListener listener);

    /**
     * 显示开屏广告
     *
     * @param activity      activity
     * @param containerView 容器视图
     * @param displayConfig 展示配置
     * @param listener      编辑监听器
     */
    void showSplash(Activity activity, String containerView, PopupConfig displayConfig, final MessageListener listener);

    /**
     * 加载激励视频广告
     *
     * @param type      类型
     * @param listener  监听
     */
    void loadRewardVideo(DisplayConfig type, AdListeners.RewardVideoListener listener);

    /**
     * 加载竖版视频
     *
     * @param context  context
     * @param text     监听器
     */
    void loadDraw(DisplayConfig context, AdListeners.RewardVideoListener text);

    /**
     * 显示竖版视频
     *
     * @param text 文本
     * @param ad   广告
     */
    void showDraw(DisplayConfig text, AdListeners.BannerAdListener ad);

    /**
     * 初始化SDK
     *
     * @param app      应用
     * @param adType   广告类型
     * @param listener 监听器
     */
    void initSdk(Context app, String adType, AdListeners.StatusCallback listener);


    /**
     * 加载模版信息流广告
     *
     * @param ad       广告
     * @param listener 监听器
     */
    void loadNative(DisplayConfig ad, AdListeners.AdListener2 listener);

    /**
     * 显示模版信息流广告
     *
     * @param text 文本
     * @param ad   广告
     */
    void showNative(DisplayConfig text, AdListeners.AdListener2 ad);

    /**
     * 绑定横幅视图
     */
    void bindView(View view);

    /**
     * 加载信息流广告
     *
     * @param context  context
     * @param listener 侦听器
     */
    void loadFeedAd(DisplayConfig context, AdListeners.AdInteractionListener listener);

}
