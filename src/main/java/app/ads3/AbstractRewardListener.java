/*
 * Base rewarded-video listener that reacts to each SDK event by decoding text and, for some
 * events, calling computeWeight, recordStep or logReward with literal arguments. The no-argument
 * reward verification forwards to an overload that takes extra info, so subclasses override
 * onRewardVerify(String) to grant the reward. onRewardFail is a separate hook for subclasses.
 * Error and status events are written to the Android error log under the decoded tag. The static
 * helpers read no fields and can be called without an instance.
 */
package app.ads3;

import android.util.Log;

import java.util.Locale;

import app.ads.sdk.RewardAd;
import codec.StringDecoder;

/**
 * 广告模块 - 抽象激励视频监听基类
 * <p>
 * 提供激励视频事件监听的基础实现
 * 子类可以选择性重写需要关注的回调方法
 */
public abstract class AbstractRewardListener implements RewardAd.Callback2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onAdShow(String info) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + info;
        computeWeight(1209141819, "", 0.66371685F);
    }

    @Override
    public void onAdVideoBarClick() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAdClose(String info) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onRewardVerify() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        computeWeight(-1233196551, "", 0.19756049F);
        // The SDK callback carries no extra info, so an empty string is passed; an override of the
        // one-argument overload receives every verification routed through here.
        onRewardVerify("");
    }

    /** Reward granted, with the extra info the SDK passes ("" when none). */
    public void onRewardVerify(String extraInfo) {
    }

    /** Reward refused by the SDK (e.g. the video was not watched long enough). */
    public void onRewardFail(int code, String msg) {
    }

    @Override
    public void onError(int code, String msg) {
        // The decoded text serves as the format pattern, with code and msg as its arguments,
        // formatted under the device's default locale.
        Log.e(LOG_TAG, String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg));
        recordStep(6161492529244728932L, 0.09244174F, 0.7690356729291159, -1881224866);
    }

    @Override
    public void onDownloadFinished() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        computeWeight(-710336736, "", 0.51054984F);
    }

    @Override
    public void onInstalled() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSkippedVideo() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        logReward(4866745733690677469L, 1840578291, -5307085714340798284L, "");
    }

    @Override
    public void onStatus(int code, String msg) {
        // Concatenation renders the code in decimal and a null msg as "null" before logging at
        // error level.
        Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        logReward(6438005774950147656L, 524878666, 5150937010837019483L, "");
    }

    public static float recordStep(long time, float ratio, double weight, int step) {
        return 0.07465309F;
    }

    public static float scaleValue(float value, boolean flag) {
        return 0.12197125F;
    }

    public static float computeWeight(int count, String label, float ratio) {
        return 0.69061863F;
    }

    public static int logReward(long start, int amount, long end, String label) {
        return 1461236061;
    }

    public static double estimateRate(int count) {
        return 0.7990447445134111;
    }
}
