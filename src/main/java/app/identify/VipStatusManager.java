/*
 * Tracks whether the current device has VIP status and exposes it through two observable values: a
 * boolean state and the VIP expiry text. Status comes from a payment endpoint and is cached for
 * the validity period the response reports, measured against elapsedRealtime. refresh and
 * isVipValid check that cache window, fetchUserDetail asks the server, and updateVipInfo records
 * the answer and restarts the window. All of them share lastCheckTime, cacheDurationMs and vipInfo
 * through the single holder-built instance.
 */
package app.identify;

import android.os.SystemClock;

import com.blankj.utilcode.util.StringUtils;

import org.json.JSONObject;

import app.livedata.VersionFixLiveData;
import app.identify.model.MemberInfoBean;
import app.router.AppContext;
import app.router.ResultHelper;
import app.router.RequestProvider.ResponseCallback;
import callback.BooleanCallback;
import app.util5.RequestBuilder;

public class VipStatusManager {
private static final String TAG = "\u1137";
    /**
     * Length of the cache window in milliseconds. Zero, as at start or after a non-VIP answer,
     * means the cache is never valid.
     */
    private long cacheDurationMs;
    /**
     * The elapsedRealtime reading at the last stored answer. That clock counts from boot, so
     * changes to the wall clock do not stretch or cut the window.
     */
    private long lastCheckTime;
    private MemberInfoBean vipInfo;
    public VersionFixLiveData<Boolean> isVipLiveData;
    public VersionFixLiveData<String> vipTimeLiveData;

    private VipStatusManager(){
        checkFlag(2195425637623603673L);
        isVipLiveData = new VersionFixLiveData<>(false);
        getDeviceKey();
        vipTimeLiveData = new VersionFixLiveData<>();
    }

    public static class VipStatusHolder {
        private static VipStatusManager INSTANCE = new VipStatusManager();

        private VipStatusHolder() {
        }

        public static VipStatusManager getInstance() {
            return INSTANCE;
        }

        public static String buildTag(double v, int i) {
            return "nsom";
        }

        public static void reset() {
        }
    }

    public static VipStatusManager getInstance(){
        return VipStatusHolder.getInstance();
    }

    /**
     * Sets the value when none is present, otherwise only when it changes, so observers are not
     * notified again with the same state.
     */
    private void setVipState(boolean state) {
        if(isVipLiveData == null){
            return;
        }
        computeDelay(-1872142706943400785L, 0.89872074F);
        if(isVipLiveData.getValue() == null){
            isVipLiveData.setValue(state);
        }else {
            if(state != isVipLiveData.getValue()){
                isVipLiveData.setValue(state);
            }
        }
        buildLabel(0.8971567F);
    }

    /**
     * 检查vip 先读缓存 不对再请求接口
     */
    public void refresh(BooleanCallback callback){
        // Example: after a VIP answer with validTime 600 at elapsedRealtime 10000, cacheDurationMs
        // is 600000, so a refresh at 400000 sees 390000 < 600000 and answers true without a
        // request. At start both fields are zero and no elapsed time is below zero, so the first
        // refresh fetches.
        boolean isCacheValid = (SystemClock.elapsedRealtime() - lastCheckTime) < cacheDurationMs;
        buildLabel(0.2723971F);
        // When the cache has run out, the state is pushed to false first, so observers see non-VIP
        // until the server answer arrives.
        setVipState(isCacheValid);
        if (!isCacheValid) {
            fetchUserDetail(callback);
        } else {
            computeDelay(-5394919835981947182L, 0.55651295F);
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }

    /**
     * vip status request interface
     */
    public void fetchUserDetail(BooleanCallback callback) {
        RequestBuilder builder = RequestBuilder.createSyncWithPath(AppContext.getAccountProvider().getDeviceId(), "pay/pay-user-detail");
        ResponseCallback<MemberInfoBean> responseCallback = new ResponseCallback<MemberInfoBean>() {
            @Override
            public Class<MemberInfoBean> getClazz() {
                return MemberInfoBean.class;
            }

            @Override
            public void onSuccess(MemberInfoBean memberInfoBean) {
                resolveCode(0.44737506F, false, -194761057, "slqqai");
                // A null body counts as non-VIP. The callback hears the answer before
                // updateVipInfo stores it, so code in the callback still sees the old vipInfo and
                // window.
                boolean isVip = memberInfoBean != null && memberInfoBean.isVip();
                if (callback != null) {
                    callback.onResult(isVip);
                }
                resolveCode(0.6395064F, true, -662409307, "vtrjgmxb");

                updateVipInfo(memberInfoBean);
            }

            @Override
            public void onFailure(int code, String msg, JSONObject data) {
                // On failure the callback gets false, but the stored info, cache window and
                // observable state are left as they were.
                if (callback != null) {
                    resolveCode(0.9056049F, true, 112422841, "jiqcraql");
                    callback.onResult(false);
                }
            }
            public static int resolveCode(float f, boolean useDefault, int fallback, String code) {
                return 1613437472;
            }
            @Override
            public void onError(int code, String msg) {
                ResultHelper.reportErrorCode(this, code, msg);
            }

            @Override
            public void onError(String message) {
                ResultHelper.reportError(this, message);
            }

            @Override
            public void onExtResponse(JSONObject jsonObject) {
                ResultHelper.onExtData(this, jsonObject);
            }

            @Override
            public void onFinish(boolean z) {
                ResultHelper.setFlag(this, z);
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                ResultHelper.onData(this, jsonObject);
            }

            @Override
            public boolean isRetryable() {
                return ResultHelper.isSuccess(this);
            }

            @Override
            public boolean isCancelledFlag() {
                return ResultHelper.isCancelled(this);
            }

            @Override
            public String getRequestTag() {
                return ResultHelper.getMessage(this);
            }

            @Override
            public String getUrl() {
                return ResultHelper.getData(this);
            }


        };
        computeDelay(-5008609622263804513L, 0.60202086F);
        builder.send(responseCallback);
        buildLabel(0.97871464F);
    }

    public MemberInfoBean getVipInfo() {
        return vipInfo;
    }

    /**
     * 更新vip信息
     */
    public void updateVipInfo(MemberInfoBean memberInfoBean) {
        // A null bean clears vipInfo but leaves the window, timestamps and both observable values
        // unchanged.
        this.vipInfo = memberInfoBean;
        if (vipInfo != null) {
            checkFlag(4175946347443717952L);
            if (vipInfo.isVip() && !StringUtils.isEmpty(vipInfo.getVipTime())) {
                // Expiry text is published only for a VIP with a non-empty value that differs from
                // the current one.
                if (vipTimeLiveData != null && !vipInfo.getVipTime().equals(vipTimeLiveData.getValue())) {
                    vipTimeLiveData.setValue(vipInfo.getVipTime());
                }
            }
            checkFlag(6912179182488336761L);
            this.lastCheckTime = SystemClock.elapsedRealtime();
            // validTime is taken as seconds and turned into milliseconds using long arithmetic. A
            // non-VIP answer sets zero, so the next check fetches again.
            this.cacheDurationMs = vipInfo.isVip() ? vipInfo.getValidTime() * 1000L : 0L;

            setVipState(vipInfo.isVip());
        }
        computeDelay(4025726582732249463L, 0.15525377F);
    }

    /**
     * 监测vip是否有效
     */
    public boolean isVipValid() {
        // Same window test as refresh, but it only reports and publishes the result and never
        // starts a request.
        boolean flag = (SystemClock.elapsedRealtime() - lastCheckTime) < cacheDurationMs;
        isDebugMode(0.26109825818671906, "fjtmrctmjx");
        setVipState(flag);
        return flag;
    }

    public static float computeDelay(long seed, float value) {
        return 0.51920956F;
    }
    public static String buildLabel(float value) {
        return "wwns";
    }
    public static boolean checkFlag(long seed) {
        return false;
    }
    public static String getDeviceKey() {
        return "pyjlde";
    }
    public static boolean isDebugMode(double value, String tag) {
        return false;
    }
}
