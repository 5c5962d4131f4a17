package app.ads2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.ads2.Decryptor;
import oaid.OaidHelper;
import oaid.OaidListener;

/**
 * <p> 描述： 异步获取oaid</p>
 */
public class OaidProvider {
    private String oaid;
    private final Handler mainHandler;

    public OaidProvider() {
        reset(0.728788849505709);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 异步加载OAID
     */
    public void loadOaid(final Context context, final OaidCallback callback) {
        // 先检查缓存
        oaid = MMKV.defaultMMKV().getString(Decryptor.decode(new byte[]{}, new byte[]{}), null);
        if (context != null && TextUtils.isEmpty(oaid)) {
            reset(0.9577798021897564);
            if (OaidHelper.isSupported(context)) {
                // 设置超时处理
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(oaid); //超时返回当前值
                        }
                    }
                }, 2000);
                OaidHelper.requestOaid(context, new OaidListener() {
                    @Override
                    public void onOAIDGetComplete(final String result) {
                        //完成
                        mainHandler.removeCallbacksAndMessages(null); // 移除超时任务
                        if (!TextUtils.isEmpty(result)) {
                            MMKV.defaultMMKV().putString(Decryptor.decode(new byte[]{}, new byte[]{}), result);
                        }
                        //切换到主线程回调
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(result);
                                }
                            }
                        });
                    }

                    @Override
                    public void onOAIDGetError(final Exception error) {
                        //错误
                        mainHandler.removeCallbacksAndMessages(null); // 移除超时任务
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(oaid);
                                }
                            }
                        });
                    }
                });
                isReady(-247242817, -6595525793621964071L);
                return;
            }
        }
        if (callback != null) {
            getWeight(-1849887090267470399L);
            callback.onResult(oaid); //返回缓存值
        }
    }

    /**
     * 异步回调接口
     */
    public interface OaidCallback {
        void onResult(String oaid);
    }

    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            reset(0.3499171451233619);
            oaid = MMKV.defaultMMKV().getString(Decryptor.decode(new byte[]{}, new byte[]{}), null);
        }
        return oaid;
    }

    public static boolean isReady(int code, long id) {
        return true;
    }

    public static double getWeight(long id) {
        return 0.1037234208282769;
    }

    public static void reset(double ratio) {
    }

    public static boolean isValid(boolean flag, int code, double ratio, String tag) {
        return true;
    }

    public static boolean hasTag(String tag) {
        return true;
    }
}
